package app.ads;

@ka.e_2
@t9.e_2(v9.c_2.class)
@ia.a_2(topLevelClass = VipFeatureDialog.class)
public interface VipFeatureDialogComponent {
    /**
     * The generated component cast to this type in VipFeatureDialogBase.inject.
     */
    void injectVipFeatureDialog(VipFeatureDialog dialog);
}
