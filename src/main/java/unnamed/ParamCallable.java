/*
 * A Callable whose arguments are stored in params before it runs.
 */
package unnamed;

import java.util.concurrent.Callable;

abstract class ParamCallable implements Callable {

	Object[] params;

}
