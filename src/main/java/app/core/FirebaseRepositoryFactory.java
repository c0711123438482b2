/*
 * Dagger factory that builds an AuthInterceptor from a RemoteConfigLoader supplied by a provider.
 */
package app.core;

import app.config.RemoteConfigLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FirebaseRepositoryFactory implements Factory<AuthInterceptor> {
  public final Provider<RemoteConfigLoader> repositoryProvider;

  public FirebaseRepositoryFactory(Provider<RemoteConfigLoader> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AuthInterceptor get() {
    // Queries the provider on every call, so each get() returns a new AuthInterceptor; nothing is
    // cached here.
    return newInstance(repositoryProvider.get());
  }

  public static FirebaseRepositoryFactory create(
      Provider<RemoteConfigLoader> repositoryProvider) {
    return new FirebaseRepositoryFactory(repositoryProvider);
  }

  /**
   * Builds directly from a RemoteConfigLoader the caller already holds, without going through the
   * provider.
   */
  public static AuthInterceptor newInstance(RemoteConfigLoader repository) {
    return new AuthInterceptor(repository);
  }
}
