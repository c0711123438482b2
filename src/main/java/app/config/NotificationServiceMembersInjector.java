/*
 * Hilt entry point installed in the service component; its injectMembers fills the injected fields
 * of an already created NotificationService.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.service.NotificationService;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = NotificationService.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ServiceComponent.class)
public interface NotificationServiceMembersInjector {
  void injectMembers(NotificationService service);
}
