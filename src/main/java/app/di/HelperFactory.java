/*
 * Supplies a PreferenceHelper through Dagger's Factory interface. The typed getHelper(), the
 * untyped get() and the static entry point all end in provideHelper, so each returns the same
 * thing.
 */
package app.di;

import com.calnomex.dimension.willow.rise.suns.util.PreferenceHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class HelperFactory implements Factory {
  public final AppModule module;

  public HelperFactory(AppModule module) {
    this.module = module;
  }

  public PreferenceHelper getHelper() {
    return provideHelper(module);
  }

  @Override
  public Object get() {
    return provideHelper(module);
  }

  public static HelperFactory create(AppModule module) {
    return new HelperFactory(module);
  }

  /**
   * The module argument is not read: the result comes from
   * PreferenceHelper.Companion.getInstance() rather than from AppModule, so changing AppModule has
   * no effect on this binding.
   */
  public static PreferenceHelper provideHelper(AppModule instance) {
    return PreferenceHelper.Companion.getInstance();
  }
}
