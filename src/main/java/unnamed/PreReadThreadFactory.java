/*
 * Names each thread it creates with "PreReadTask #" and a counter that starts at 5, so the first
 * thread is "PreReadTask #5".
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class PreReadThreadFactory implements ThreadFactory {

	public final Thread newThread(Runnable r) {
		return new Thread(r, "PreReadTask #" + threadNumber.getAndIncrement());
	}

	private final AtomicInteger threadNumber = new AtomicInteger(5);

}
