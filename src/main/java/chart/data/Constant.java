/*
 * Shared chart labels, data file name and debug flag kept as mutable static fields.
 */
package chart.data;

public class Constant {
	public static String ACTUAL_ACC = "Actual Acc";
	public static String POSION_ERR = "Position";
	public static String DATA_FILE = "chart_data.csv"; // lines of name,y,x
	
	public static boolean debug = true;
}
