/*
 * Hands out the DataDb that AppModule.provideDataDb() returns. get() and getDataDb() both delegate
 * to the module, and the static create and provideDataDb helpers do the same without needing a
 * factory instance.
 */
package app.di;

import com.calnomex.dimension.willow.rise.suns.util.DataDb;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DataDbFactory implements Factory {
  public final AppModule module;

  public DataDbFactory(AppModule module) {
    this.module = module;
  }

  public DataDb getDataDb() {
    return module.provideDataDb();
  }

  /**
   * Typed as Object because Factory has no type argument here; callers cast the result to DataDb.
   */
  @Override
  public Object get() {
    return provideDataDb(module);
  }

  public static DataDbFactory create(AppModule module) {
    return new DataDbFactory(module);
  }

  public static DataDb provideDataDb(AppModule instance) {
    return instance.provideDataDb();
  }
}
