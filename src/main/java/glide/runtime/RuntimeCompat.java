package glide.runtime;

import android.os.StrictMode;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

/** Functions for obtaining environment metadata. */
public final class RuntimeCompat {
  /**
   * matches() needs the whole name, so "cpu0" and "cpu12" count but "cpufreq" and "cpuidle" do
   * not.
   */
  public static final String CPU_NAME_REGEX = "cpu[0-9]+";
  public static final String CPU_LOCATION = "/sys/devices/system/cpu/";
  public static final String TAG = "GlideRuntimeCompat";

  /**
   * Returns the number of available processors by calling {@link Runtime#availableProcessors()}.
   */
  public static int getProcessorCount() {
    return Runtime.getRuntime().availableProcessors();
  }

  /**
   * Returns the best guess for the available number of cores.
   *
   * <p>Uses {@link File#listFiles(FilenameFilter)} to count the cpu entries in
   * /sys/devices/system/cpu/; returns at least 1.
   */
  public static int getCoreCount() {
    // Listing sysfs is a disk read that StrictMode may flag on the main thread. The previous
    // policy is restored in finally.
    StrictMode.ThreadPolicy oldThreadPolicy = StrictMode.allowThreadDiskReads();
    File[] cpuInfoFiles = null;
    try {
      File cpuInfoDirectory = new File(CPU_LOCATION);

      final Pattern cpuNamePattern = Pattern.compile(CPU_NAME_REGEX);
      cpuInfoFiles = cpuInfoDirectory.listFiles(new FilenameFilter() {
        @Override
        public boolean accept(File file, String s) {
          return cpuNamePattern.matcher(s).matches();
        }
      });
    } catch (Throwable t) {
      // Falls back to a single core below.
    } finally {
      StrictMode.setThreadPolicy(oldThreadPolicy);
    }
    // For example cpu0 to cpu7 gives 8. An unreadable directory gives null and falls back to 1.
    return Math.max(1, cpuInfoFiles != null ? cpuInfoFiles.length : 0);
  }
}
