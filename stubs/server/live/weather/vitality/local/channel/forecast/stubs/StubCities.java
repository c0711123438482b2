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

  public static final List<City> ALL = List.of(  // 50 cities, so top-city groups up to 50 get as many as they ask for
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
      new City("100014", "Sao Paulo", "BR", "Brazil", "SP", "Sao Paulo", "SAM", "South America", -23.5505, -46.6333, 760, "America/Sao_Paulo"),
      new City("100015", "Mexico City", "MX", "Mexico", "CMX", "Mexico City", "NAM", "North America", 19.4326, -99.1332, 2240, "America/Mexico_City"),
      new City("100016", "Vancouver", "CA", "Canada", "BC", "British Columbia", "NAM", "North America", 49.2827, -123.1207, 70, "America/Vancouver"),
      new City("100017", "Miami", "US", "United States", "FL", "Florida", "NAM", "North America", 25.7617, -80.1918, 2, "America/New_York"),
      new City("100018", "Denver", "US", "United States", "CO", "Colorado", "NAM", "North America", 39.7392, -104.9903, 1609, "America/Denver"),
      new City("100019", "Anchorage", "US", "United States", "AK", "Alaska", "NAM", "North America", 61.2181, -149.9003, 31, "America/Anchorage"),
      new City("100020", "Honolulu", "US", "United States", "HI", "Hawaii", "OCN", "Oceania", 21.3069, -157.8583, 6, "Pacific/Honolulu"),
      new City("100021", "Buenos Aires", "AR", "Argentina", "C", "Buenos Aires", "SAM", "South America", -34.6037, -58.3816, 25, "America/Argentina/Buenos_Aires"),
      new City("100022", "Lima", "PE", "Peru", "LIM", "Lima", "SAM", "South America", -12.0464, -77.0428, 154, "America/Lima"),
      new City("100023", "Bogota", "CO", "Colombia", "DC", "Bogota", "SAM", "South America", 4.7110, -74.0721, 2640, "America/Bogota"),
      new City("100024", "Madrid", "ES", "Spain", "MD", "Madrid", "EUR", "Europe", 40.4168, -3.7038, 667, "Europe/Madrid"),
      new City("100025", "Rome", "IT", "Italy", "62", "Lazio", "EUR", "Europe", 41.9028, 12.4964, 21, "Europe/Rome"),
      new City("100026", "Moscow", "RU", "Russia", "MOW", "Moscow", "EUR", "Europe", 55.7558, 37.6173, 156, "Europe/Moscow"),
      new City("100027", "Stockholm", "SE", "Sweden", "AB", "Stockholm", "EUR", "Europe", 59.3293, 18.0686, 28, "Europe/Stockholm"),
      new City("100028", "Istanbul", "TR", "Turkey", "34", "Istanbul", "EUR", "Europe", 41.0082, 28.9784, 39, "Europe/Istanbul"),
      new City("100029", "Athens", "GR", "Greece", "I", "Attica", "EUR", "Europe", 37.9838, 23.7275, 70, "Europe/Athens"),
      new City("100030", "Lagos", "NG", "Nigeria", "LA", "Lagos", "AFR", "Africa", 6.5244, 3.3792, 41, "Africa/Lagos"),
      new City("100031", "Nairobi", "KE", "Kenya", "30", "Nairobi", "AFR", "Africa", -1.2921, 36.8219, 1795, "Africa/Nairobi"),
      new City("100032", "Johannesburg", "ZA", "South Africa", "GT", "Gauteng", "AFR", "Africa", -26.2041, 28.0473, 1753, "Africa/Johannesburg"),
      new City("100033", "Casablanca", "MA", "Morocco", "06", "Casablanca-Settat", "AFR", "Africa", 33.5731, -7.5898, 50, "Africa/Casablanca"),
      new City("100034", "Dubai", "AE", "United Arab Emirates", "DU", "Dubai", "MEA", "Middle East", 25.2048, 55.2708, 5, "Asia/Dubai"),
      new City("100035", "Tehran", "IR", "Iran", "23", "Tehran", "MEA", "Middle East", 35.6892, 51.3890, 1189, "Asia/Tehran"),
      new City("100036", "Delhi", "IN", "India", "DL", "Delhi", "ASI", "Asia", 28.7041, 77.1025, 216, "Asia/Kolkata"),
      new City("100037", "Bangkok", "TH", "Thailand", "10", "Bangkok", "ASI", "Asia", 13.7563, 100.5018, 2, "Asia/Bangkok"),
      new City("100038", "Jakarta", "ID", "Indonesia", "JK", "Jakarta", "ASI", "Asia", -6.2088, 106.8456, 8, "Asia/Jakarta"),
      new City("100039", "Manila", "PH", "Philippines", "00", "Metro Manila", "ASI", "Asia", 14.5995, 120.9842, 13, "Asia/Manila"),
      new City("100040", "Hong Kong", "HK", "Hong Kong", "HK", "Hong Kong", "ASI", "Asia", 22.3193, 114.1694, 32, "Asia/Hong_Kong"),
      new City("100041", "Shanghai", "CN", "China", "SH", "Shanghai", "ASI", "Asia", 31.2304, 121.4737, 4, "Asia/Shanghai"),
      new City("100042", "Beijing", "CN", "China", "BJ", "Beijing", "ASI", "Asia", 39.9042, 116.4074, 44, "Asia/Shanghai"),
      new City("100043", "Seoul", "KR", "South Korea", "11", "Seoul", "ASI", "Asia", 37.5665, 126.9780, 38, "Asia/Seoul"),
      new City("100044", "Osaka", "JP", "Japan", "27", "Osaka", "ASI", "Asia", 34.6937, 135.5023, 12, "Asia/Tokyo"),
      new City("100045", "Melbourne", "AU", "Australia", "VIC", "Victoria", "OCN", "Oceania", -37.8136, 144.9631, 31, "Australia/Melbourne"),
      new City("100046", "Perth", "AU", "Australia", "WA", "Western Australia", "OCN", "Oceania", -31.9505, 115.8605, 31, "Australia/Perth"),
      new City("100047", "Auckland", "NZ", "New Zealand", "AUK", "Auckland", "OCN", "Oceania", -36.8485, 174.7633, 196, "Pacific/Auckland"),
      new City("100048", "Santiago", "CL", "Chile", "RM", "Santiago Metropolitan", "SAM", "South America", -33.4489, -70.6693, 570, "America/Santiago"),
      new City("100049", "Havana", "CU", "Cuba", "03", "La Habana", "NAM", "North America", 23.1136, -82.3666, 59, "America/Havana"),
      new City("100050", "Oslo", "NO", "Norway", "03", "Oslo", "EUR", "Europe", 59.9139, 10.7522, 23, "Europe/Oslo"));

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

  /**
   * Any position, however far from every table city, gets one of the 50 table cities here, whereas
   * the AccuWeather geoposition search returns the location at the point itself.
   */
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
    // The address is hashed into an index of the table rather than geolocated as ip-api.com does.
    // The same string always gives the same city, but that city has no relation to where the
    // address actually is.
    int h = 0;
    for (String part : (ip == null ? "" : ip).split("[.:]")) h = h * 31 + part.hashCode();
    return ALL.get(Math.floorMod(h, ALL.size()));
  }
}
