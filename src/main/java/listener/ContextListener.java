package listener;

/**
 * Called once the activity has its context (see base.BaseActivity.addContextListener).
 */
public interface ContextListener {
    void inject();
}
