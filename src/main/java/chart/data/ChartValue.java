/*
 * Holds one chart data point as a name plus y and x values kept as strings.
 */
package chart.data;

public class ChartValue {
	public String name;
	public String yValue;
	public String xValue;
	
	public ChartValue(String name,String y,String x){
		this.name = name;
		this.yValue = y;
		this.xValue = x;
	}
}
