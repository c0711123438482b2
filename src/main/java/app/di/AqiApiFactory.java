/*
 * Exposes AppModule's AqiService through Dagger's Factory interface. Both get() and getAqiApi()
 * call module.provideAqiApi() with no other inputs, so each call yields whatever the module
 * returns.
 */
package app.di;

import app.core.AqiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AqiApiFactory implements Factory {
  public final AppModule module;

  public AqiApiFactory(AppModule module) {
    this.module = module;
  }

  public AqiService getAqiApi() {
    return module.provideAqiApi();
  }

  /**
   * Returns Object because the class implements Factory without a type argument, so callers cast
   * the result to AqiService.
   */
  @Override
  public Object get() {
    return provideAqiApi(module);
  }

  public static AqiApiFactory create(AppModule module) {
    return new AqiApiFactory(module);
  }

  public static AqiService provideAqiApi(AppModule instance) {
    return instance.provideAqiApi();
  }
}
