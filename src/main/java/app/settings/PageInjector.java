package app.settings;

@ia.a_2(topLevelClass = Page.class)
@ka.e_2
@t9.e_2(v9.c_2.class)
public interface PageInjector {
    /**
     * Called once per page by InjectableFragment.inject().
     */
    void injectPage(Page page);
}
