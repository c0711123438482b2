/*
 * Hilt entry point in the fragment component; InjectableFragment casts its generated component to
 * this type to inject a Page.
 */
package app.settings;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = Page.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface PageInjector {
    void injectPage(Page page);
}
