/*
 * Hilt entry point installed in the fragment component through which ForBriefFragment gets its
 * members injected; the originating-element annotation ties it to that fragment.
 */
package app.main;

import com.calnomex.dimension.willow.rise.suns.main.ForBriefFragment;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ForBriefFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MainScreenInjector {
  void inject(ForBriefFragment siblingFragment);
}
