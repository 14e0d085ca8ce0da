/*
 * Reads each comma-separated line of Constant.DATA_FILE as name, Y, X into a ChartValue and serves
 * the rows as a three-column Swing table in that same order. Any read or parse failure stops
 * loading, keeps the rows already read and prints the stack trace; a line with fewer than three
 * fields is one such failure.
 */
package chart.data;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

// The chart's data: one ChartValue a line of Constant.DATA_FILE
public class ChartTableModel extends AbstractTableModel {

	private String[] columnNames = {"Name", "Y", "X"};
	private ArrayList<ChartValue> values = new ArrayList<>();
	
	public ChartTableModel() {
		try (BufferedReader reader = new BufferedReader(new FileReader(Constant.DATA_FILE))) {
			String line;
			while((line = reader.readLine()) != null){
				String[] s = line.split(",");
				values.add(new ChartValue(s[0].trim(), s[1].trim(), s[2].trim()));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public String getColumnName(int column) {
		return columnNames[column];
	}
	
	@Override
	public int getRowCount() {
		return values.size();
	}
	
	@Override
	public int getColumnCount() {
		return columnNames.length;
	}
	
	@Override
	public Object getValueAt(int row, int column) {
		ChartValue value = values.get(row);
		if(column == 0){
			return value.name;
		}else if(column == 1){
			return value.yValue;
		}
		// Any column other than 0 or 1 gets X.
		return value.xValue;
	}
}
