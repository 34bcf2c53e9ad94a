package com.z9.channel.utils;

/**
 * Stand-in for the channel's polling timer. start(times, delay) runs doTimerCheckWork on a thread
 * of its own, every delay ms, up to times times or until exit(); when the times run out it runs
 * doTimeOutWork once.
 */
public abstract class MyTimerCheck {
	private volatile boolean exit;

	public abstract void doTimerCheckWork();

	public abstract void doTimeOutWork();

	public void start(final int times, final int delay) {
		Thread thread = new Thread(new Runnable() {
			public void run() {
				for (int i = 0; i < times && !exit; i++) {
					try {
						Thread.sleep(delay);
					} catch (InterruptedException e) {
						return;
					}
					doTimerCheckWork();
				}
				if (!exit) {
					doTimeOutWork();
				}
			}
		}, "MyTimerCheck");
		thread.setDaemon(true);
		thread.start();
	}

	public void exit() {
		exit = true;
	}
}
