// Stand-in for: the city and location data behind the AccuWeather locations API
// (api.accuweather.com/locations/v1/...) and ip-api.com. A small table of its own; nothing is
// fetched. Used by StubServer.
package live.weather.vitality.local.channel.forecast.stubs;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/** The stand-in servers' city table: looked up by key, by position (nearest) or by text. */
public final class StubCities {

  /** One row of the table. */
  public static final class City {
    public final String key, name, countryId, countryName, adminId, adminName, regionId, regionName;
    public final double lat, lon;
    public final int elevation;
    public final ZoneId zone;

    City(String key, String name, String countryId, String countryName, String adminId, String adminName,
        String regionId, String regionName, double lat, double lon, int elevation, String zone) {
      this.key = key; this.name = name; this.countryId = countryId; this.countryName = countryName;
      this.adminId = adminId; this.adminName = adminName; this.regionId = regionId; this.regionName = regionName;
      this.lat = lat; this.lon = lon; this.elevation = elevation; this.zone = ZoneId.of(zone);
    }
  }

  public static final List<City> ALL = List.of(
      new City("100001", "New York", "US", "United States", "NY", "New York", "NAM", "North America", 40.7128, -74.0060, 10, "America/New_York"),
      new City("100002", "Los Angeles", "US", "United States", "CA", "California", "NAM", "North America", 34.0522, -118.2437, 89, "America/Los_Angeles"),
      new City("100003", "Chicago", "US", "United States", "IL", "Illinois", "NAM", "North America", 41.8781, -87.6298, 181, "America/Chicago"),
      new City("100004", "Toronto", "CA", "Canada", "ON", "Ontario", "NAM", "North America", 43.6532, -79.3832, 76, "America/Toronto"),
      new City("100005", "London", "GB", "United Kingdom", "LND", "London", "EUR", "Europe", 51.5074, -0.1278, 11, "Europe/London"),
      new City("100006", "Paris", "FR", "France", "75", "Ile-de-France", "EUR", "Europe", 48.8566, 2.3522, 35, "Europe/Paris"),
      new City("100007", "Berlin", "DE", "Germany", "BE", "Berlin", "EUR", "Europe", 52.5200, 13.4050, 34, "Europe/Berlin"),
      new City("100008", "Reykjavik", "IS", "Iceland", "1", "Capital Region", "EUR", "Europe", 64.1466, -21.9426, 20, "Atlantic/Reykjavik"),
      new City("100009", "Cairo", "EG", "Egypt", "C", "Cairo", "AFR", "Africa", 30.0444, 31.2357, 23, "Africa/Cairo"),
      new City("100010", "Mumbai", "IN", "India", "MH", "Maharashtra", "ASI", "Asia", 19.0760, 72.8777, 14, "Asia/Kolkata"),
      new City("100011", "Singapore", "SG", "Singapore", "01", "Central Singapore", "ASI", "Asia", 1.3521, 103.8198, 15, "Asia/Singapore"),
      new City("100012", "Tokyo", "JP", "Japan", "13", "Tokyo", "ASI", "Asia", 35.6762, 139.6503, 40, "Asia/Tokyo"),
      new City("100013", "Sydney", "AU", "Australia", "NSW", "New South Wales", "OCN", "Oceania", -33.8688, 151.2093, 58, "Australia/Sydney"),
      new City("100014", "Sao Paulo", "BR", "Brazil", "SP", "Sao Paulo", "SAM", "South America", -23.5505, -46.6333, 760, "America/Sao_Paulo"));

  private StubCities() {}

  public static City byKey(String key) {
    for (City c : ALL) if (c.key.equals(key)) return c;
    return null;
  }

  /** Great-circle distance in km. */
  public static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
    double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
    double dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
    double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
    return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
  }

  /** The cities ordered by distance from the position, nearest first. */
  public static List<City> byDistance(double lat, double lon) {
    List<City> list = new ArrayList<>(ALL);
    list.sort(Comparator.comparingDouble(c -> distanceKm(lat, lon, c.lat, c.lon)));
    return list;
  }

  public static City nearest(double lat, double lon) {
    return byDistance(lat, lon).get(0);
  }

  /** Cities whose name, admin area or country contains the text (prefix only when asked). */
  public static List<City> search(String text, boolean prefixOnly) {
    List<City> out = new ArrayList<>();
    String q = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
    if (q.isEmpty()) return out;
    for (City c : ALL) {
      String n = c.name.toLowerCase(Locale.ROOT);
      boolean hit = prefixOnly ? n.startsWith(q)
          : n.contains(q) || c.adminName.toLowerCase(Locale.ROOT).contains(q)
              || c.countryName.toLowerCase(Locale.ROOT).contains(q) || c.key.equals(q);
      if (hit) out.add(c);
    }
    return out;
  }

  /** A table city picked from an IP address (the same address always gives the same city). */
  public static City forIp(String ip) {
    int h = 0;
    for (String part : (ip == null ? "" : ip).split("[.:]")) h = h * 31 + part.hashCode();
    return ALL.get(Math.floorMod(h, ALL.size()));
  }
}
