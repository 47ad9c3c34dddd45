/*
 * Periodically redraws while a tracked layout position is on screen. run reposts itself every 500
 * ms while running, and each ResumeEvent resets the timer and the resumed flag.
 */
package unnamed;

public final class ScrollStateTracker implements Runnable, EventSubscriber {
	public long lastTime = 0;
	public boolean running;
	public float[] lastPosition;
	public boolean resumed = true;

	public final AppContext host;

	public ScrollStateTracker(AppContext e) {
		this.host = e;
		e.eventBus.subscribe(ResumeEvent.class, this);
	}

	@Override
	public final void onEvent(Event event, EventInfo eventInfo) {
		ResumeEvent resume = (ResumeEvent) event;
		this.lastTime = System.currentTimeMillis();
		this.resumed = true;
	}

	@Override
	public final void run() {
		AppContext e = this.host;
		ViewInvalidator invalidator = e.invalidator;
		if (this.running) {
			// lastTime changes only on a ResumeEvent, so once a second has passed, every tick
			// toggles resumed and rechecks visibility.
			if (System.currentTimeMillis() - this.lastTime >= 1000L) {
				this.resumed = !this.resumed;
				LayoutHost layoutHost = ((LayoutHost) e.layout.current).snapshot();
				this.lastPosition = e.positionMapper.map(layoutHost.x, layoutHost.y, this.lastPosition);

				if (!e.layout.isBusy()) {
					// The position must lie at or past the left and top edges, and no farther
					// beyond them than one width plus the horizontal inset, or one height plus
					// 100.
					if (this.lastPosition[0] >= e.getLeftEdge())
						if (this.lastPosition[0] - e.getHorizontalInset() <= invalidator.width + e.getLeftEdge()) {
							if (this.lastPosition[1] >= e.getTopEdge()) {
								if (this.lastPosition[1] - 100.0f <= invalidator.height + e.getTopEdge()) {
									invalidator.invalidate();
								}
							}
						}
				}
			} else
				this.resumed = true;

			invalidator.getClass();
			MainThread.handler.postDelayed(this, 500L);
		} else
			this.resumed = true;
	}
}
