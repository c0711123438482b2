/*
 * Fragment-component entry point. BaseFragment's inject() casts its component to this interface to
 * fill IconPreviewDialog's members.
 */
package app.icon;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IconPreviewDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DisplayOptionsFragmentInjector {
  void injectIconPreviewDialog(IconPreviewDialog iconPreviewDialog);
}
