package app.ui;

/**
 * Injects the main screen's members; the main screen has none, so the component's injection
 * does nothing.
 */
public interface MainActivityInjector {
    void injectMainActivity();
}
