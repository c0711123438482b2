package app.settings;

/**
 * A settings page: a fragment that InjectableFragment injects through PageInjector.injectPage.
 */
public abstract class Page extends InjectableFragment {
}
