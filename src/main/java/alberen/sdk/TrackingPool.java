/*
 * One shared single-thread executor, so tasks submitted to it run one at a time in submission
 * order.
 */
package alberen.sdk;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TrackingPool {

	private static final ExecutorService executor = Executors.newSingleThreadExecutor();

	public static ExecutorService getExecutorThread() {
		return executor;
	}
}
