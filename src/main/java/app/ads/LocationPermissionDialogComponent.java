package app.ads;

@ka.e_2
@t9.e_2(v9.c_2.class)
@ia.a_2(topLevelClass = LocationPermissionDialog.class)
public interface LocationPermissionDialogComponent {
    /**
     * The generated component cast to this type in LocationPermissionDialogBase.inject.
     */
    void injectLocationPermissionDialog(LocationPermissionDialog dialog);
}
