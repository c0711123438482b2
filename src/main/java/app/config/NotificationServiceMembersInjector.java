package app.config;

import com.calnomex.dimension.willow.rise.suns.service.NotificationService;

import ia.a_2;

import ka.e_2;

/**
 * Declares member injection for NotificationService, which is tied to that top-level class.
 */
@a_2(topLevelClass = NotificationService.class)
@e_2
@t9.e_2(v9.d_2.class)
public interface NotificationServiceMembersInjector {
  void injectMembers(NotificationService service);
}
