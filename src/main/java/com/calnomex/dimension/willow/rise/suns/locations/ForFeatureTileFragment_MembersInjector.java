/*
 * Fills ForFeatureTileFragment's firebaseConfigRepository, which onCreateView reads for its tile
 * settings. The Provider stored at construction is asked for a RemoteConfigLoader on each
 * injectMembers call. The static injectFirebaseConfigRepository then assigns that loader to the
 * lateinit field directly.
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
public final class ForFeatureTileFragment_MembersInjector implements MembersInjector<ForFeatureTileFragment> {
  private final Provider<RemoteConfigLoader> firebaseConfigRepositoryProvider;

  public ForFeatureTileFragment_MembersInjector(Provider<RemoteConfigLoader> firebaseConfigRepositoryProvider) {
    this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
  }

  public static MembersInjector<ForFeatureTileFragment> create(
      Provider<RemoteConfigLoader> firebaseConfigRepositoryProvider) {
    return new ForFeatureTileFragment_MembersInjector(firebaseConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(ForFeatureTileFragment instance) {
    // A fresh get() runs per call, so whether fragments share one loader follows from the
    // binding's scope.
    injectFirebaseConfigRepository(instance, firebaseConfigRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.calnomex.dimension.willow.rise.suns.locations.ForFeatureTileFragment.firebaseConfigRepository")
  public static void injectFirebaseConfigRepository(ForFeatureTileFragment instance,
      RemoteConfigLoader firebaseConfigRepository) {
    // Assigns without checks; from here on the fragment's lateinit field counts as initialized.
    instance.firebaseConfigRepository = firebaseConfigRepository;
  }
}
