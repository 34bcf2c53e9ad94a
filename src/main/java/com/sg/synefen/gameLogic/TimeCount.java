/*
 * Runs a countdown in hundredths of a second on a background thread that wakes every 10 ms and
 * subtracts the whole ticks that have passed. The render thread reads the shared Clock. A period
 * of 600 seconds marks the energy countdown, which refills itself and posts addPower to the render
 * thread; any other countdown clamps at zero and ends the loop. A lifecycle listener ends the loop
 * when the application is disposed.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.LifecycleListener;
import com.sg.synefen.gameLogic.scene.MyMainMenu;

/**
 * Countdown run on its own thread (new Thread(timeCount).start()); the render thread polls
 * getTime(). The energy countdown (10-minute period) adds one energy when it runs out, up to 5,
 * raises MyMainMenu.powerAdd and starts over; at 5 energy it stops until setStop(false). Any
 * other countdown stays at 0:00 when it runs out. The thread ends with the application.
 */
public class TimeCount implements Runnable {
	private static final int POWER_PERIOD = 10 * 60;
	private static final int POWER_MAX = 5;

	private final Clock time;
	private final int period;
	private volatile boolean stop, end;

	/**
	 * @param period seconds the countdown starts over with. A negative start (time already past,
	 *               see MyMainMenu.initTimeCount) is taken as that much into the next period.
	 */
	public TimeCount(Clock start, int period) {
		time = start;
		this.period = period;
		if (time.total < 0) {
			// Example: a start of -30 s (-3000) with period 600 becomes 57000, which is 9:30 left.
			time.total += period * 100;
		}
		Gdx.app.addLifecycleListener(new LifecycleListener() {
			@Override
			public void pause() {
			}

			@Override
			public void resume() {
			}

			@Override
			public void dispose() {
				end = true;
			}
		});
	}

	public Clock getTime() {
		return time;
	}

	/** 停止/继续计时 */
	public void setStop(boolean stop) {
		this.stop = stop;
	}

	@Override
	public void run() {
		long last = System.currentTimeMillis();
		while (!end) {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				return;
			}
			long now = System.currentTimeMillis();
			// Only whole 10 ms ticks are taken, and last moves on by exactly those, so the
			// leftover milliseconds carry into the next pass: 27 ms gives 2 ticks with 7 ms
			// carried.
			int ticks = (int) ((now - last) / 10);
			last += ticks * 10L;
			// last still moves on while stopped, so resuming does not subtract the paused time.
			if (stop) {
				continue;
			}
			time.total -= ticks;
			if (time.total <= 0) {
				if (period == POWER_PERIOD) {
					// A full period is added rather than the clock being reset, so an overshoot
					// below zero is kept.
					time.total += period * 100;
					Gdx.app.postRunnable(this::addPower);
				} else {
					time.total = 0;
					end = true;
				}
			}
		}
	}

	/** 能量+1（渲染线程上） */
	private void addPower() {
		if (MyData.gameData.getPower() < POWER_MAX) {
			MyData.gameData.setPower(MyData.gameData.getPower() + 1);
			MyMainMenu.powerAdd = true;
		}
		if (MyData.gameData.getPower() >= POWER_MAX) {
			// Checked after the add, so reaching 5 stops the countdown. The energy value is
			// changed only here, on the render thread.
			stop = true;
		}
	}

	/** 分:秒:百分之一秒 */
	public static class Clock {
		private volatile int total;// 百分之一秒

		public Clock(int min, int second) {
			this(min, second, 0);
		}

		public Clock(int min, int second, int millisecond) {
			// Example: Clock(1, 5, 20) is 6520 hundredths; getMin gives 1, getSecond 5 and
			// getMillisecond 20.
			total = (min * 60 + second) * 100 + millisecond;
		}

		public int getMin() {
			return total / 6000;
		}

		public int getSecond() {
			return total / 100 % 60;
		}

		/** 百分之一秒 (0-99) */
		public int getMillisecond() {
			return total % 100;
		}
	}
}
