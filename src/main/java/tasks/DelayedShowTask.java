package tasks;

import media.MediaSessionStarter;

/**
 * A task posted with a delay; kind says which. 9 and 10 are the ad module's follow-ups after an
 * interstitial (nothing to do, no ad ever shows here); 11 looks up the notification service's
 * active media session.
 */
public final class DelayedShowTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public DelayedShowTask(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void run() {
        if (kind == 11) {
            ((MediaSessionStarter) argument).start();
        }
    }
}
