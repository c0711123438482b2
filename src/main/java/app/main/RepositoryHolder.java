package app.main;

import xa.DaggerGenerated;
import xa.IdentifierNameString;
import xa.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class RepositoryHolder {
    @KeepFieldType
    public static WeatherViewModel repository;

    public static String repositoryClassName = "w8.k2";
}
