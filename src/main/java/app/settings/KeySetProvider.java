/*
 * Dagger factory for the HiltViewModelMap.KeySet qualifier whose get always returns TRUE. create
 * hands out one shared instance, held in a nested holder class and built when that class first
 * loads. The static getValue gives the same answer without needing an instance.
 */
package app.settings;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@dagger.internal.ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class KeySetProvider implements dagger.internal.Factory {
  @Override
  public Object get() {
    return Boolean.TRUE;
  }

  public static KeySetProvider create() {
    return KeySetProviderHolder.INSTANCE;
  }

  public static boolean getValue() {
    return true;
  }

  public Boolean getKey() {
    return Boolean.TRUE;
  }

  public static final class KeySetProviderHolder {
    @SuppressWarnings("InlineMeInliner")
    public static final KeySetProvider INSTANCE = new KeySetProvider();
  }
}
