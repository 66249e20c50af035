/*
 * Contract for a background worker with a callback, parameters, setting listeners, a start call, a
 * blocking queue and a thread.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

interface WorkerHandle
{
	public void start();
	public void addListener(SettingSetter listener);
	public void setCallback(WorkerCallback call);
	public void setParams(Map pars);
	public LinkedBlockingQueue getQueue();
	public Thread getThread();
}
