/*
 * Runnable that starts automatic registration for the startup activity, logging a debug marker
 * before and after it starts the registration task.
 */
package unnamed;

final class AutoRegTask
        implements Runnable
{

	private StartUpLoader startUp;
	
	AutoRegTask(StartUpLoader startUp)
    {
        this.startUp = startUp;
    }
    
    @Override
    public final void run()
    {
    	AppUtils.logDebug("ZhuiDebug","StartUpMonitor:AutoReg_Start");
    	
    	(new AutoRegisterTask(startUp.activity)).execute();
        
    	AppUtils.logDebug("ZhuiDebug","StartUpMonitor:AutoReg_End");
    }
	
}
