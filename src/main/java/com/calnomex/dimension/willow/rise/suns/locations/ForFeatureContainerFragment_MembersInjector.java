/*
 * Fills ForFeatureContainerFragment's firebaseConfigRepository field from a Provider. Building the
 * injector, directly or through create, only stores the Provider. Each injectMembers call then
 * asks it for a RemoteConfigLoader and passes that to the static injectFirebaseConfigRepository,
 * which assigns the field directly rather than through a setter.
 */
package com.calnomex.dimension.willow.rise.suns.locations;

import app.config.RemoteConfigLoader;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ForFeatureContainerFragment_MembersInjector implements MembersInjector<ForFeatureContainerFragment> {
  private final Provider<RemoteConfigLoader> firebaseConfigRepositoryProvider;

  public ForFeatureContainerFragment_MembersInjector(Provider<RemoteConfigLoader> firebaseConfigRepositoryProvider) {
    this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
  }

  public static MembersInjector<ForFeatureContainerFragment> create(
      Provider<RemoteConfigLoader> firebaseConfigRepositoryProvider) {
    return new ForFeatureContainerFragment_MembersInjector(firebaseConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(ForFeatureContainerFragment instance) {
    // get() runs on every call, so whether two injections share one loader depends on how the
    // RemoteConfigLoader binding is scoped.
    injectFirebaseConfigRepository(instance, firebaseConfigRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.calnomex.dimension.willow.rise.suns.locations.ForFeatureContainerFragment.firebaseConfigRepository")
  public static void injectFirebaseConfigRepository(ForFeatureContainerFragment instance,
      RemoteConfigLoader firebaseConfigRepository) {
    // Assigns without any check, so the field holds whatever instance is passed in.
    instance.firebaseConfigRepository = firebaseConfigRepository;
  }
}
