/*
 * Turns the ChartTableModel rows into a JFreeChart XYPlot. Rows are grouped by name into XYSeries,
 * and each series gets its own dataset, range axis and line-only renderer at the same index, all
 * on one shared X axis. Two vertical and two horizontal reference markers start at 0, and callers
 * move or recolor them by number 1 or 2, or by slider 1 to 4. The other methods read series and
 * domain bounds, rename a range and zoom, and createPanel wraps the plot for display.
 */
package chart.view;

import chart.data.ChartTableModel;

import java.awt.BasicStroke;
import java.awt.Color;
import java.util.ArrayList;

import javax.swing.JSlider;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.ValueMarker;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

// The chart: every named series against the shared X (domain) axis, each on its own Y axis (range)
public class GraphPanel {

	private static final Color LINE_COLOR = Color.BLACK; // a reference line
	private static final Color FOCUS_COLOR = Color.ORANGE; // the reference line in focus
	
	private XYPlot plot;
	private ArrayList<XYSeries> seriesList = new ArrayList<>(); // series i is drawn on range i
	private ValueMarker[] domainMarkers = new ValueMarker[2]; // Ref.X_1, Ref.X_2
	private ValueMarker[] rangeMarkers = new ValueMarker[2]; // Ref.Y_1, Ref.Y_2 on the first range
	
	public GraphPanel() {
		ChartTableModel model = new ChartTableModel();
		plot = new XYPlot();
		plot.setDomainAxis(new NumberAxis("X"));
		
		// A new name opens a new range
		for(int row = 0; row < model.getRowCount(); row++){
			String name = model.getValueAt(row, 0).toString();
			// Series index equals range index, so the name's position in this list is where its
			// points go; rows of one name need not be adjacent.
			int index = getRangeList().indexOf(name);
			if(index == -1){
				index = seriesList.size();
				seriesList.add(new XYSeries(name));
				plot.setDataset(index, new XYSeriesCollection(seriesList.get(index)));
				plot.setRangeAxis(index, new NumberAxis(name));
				plot.mapDatasetToRangeAxis(index, index);
				plot.setRenderer(index, new XYLineAndShapeRenderer(true, false));
			}
			// Column 2 is X and column 1 is Y; a value that is not a number throws out of the
			// constructor.
			double x = Double.parseDouble(model.getValueAt(row, 2).toString());
			double y = Double.parseDouble(model.getValueAt(row, 1).toString());
			seriesList.get(index).add(x, y);
		}
		
		for(int i = 0; i < 2; i++){
			domainMarkers[i] = new ValueMarker(0, LINE_COLOR, new BasicStroke(1.5f));
			rangeMarkers[i] = new ValueMarker(0, LINE_COLOR, new BasicStroke(1.5f));
			plot.addDomainMarker(domainMarkers[i]);
			plot.addRangeMarker(rangeMarkers[i]);
		}
	}
	
	public ChartPanel createPanel(){
		return new ChartPanel(new JFreeChart(plot));
	}
	
	public ArrayList<String> getRangeList(){
		ArrayList<String> list = new ArrayList<>();
		for(XYSeries series : seriesList){
			list.add(series.getKey().toString());
		}
		return list;
	}
	
	public void setRangeName(String name, int index){
		// The series key is what the legend shows, so both the legend and the axis label take the
		// new name.
		seriesList.get(index).setKey(name);
		plot.getRangeAxis(index).setLabel(name);
	}
	
	public String getMinValue(int index){
		// A series is made only for a row that then adds a point to it, so it is never empty here.
		return String.valueOf(seriesList.get(index).getMinY());
	}
	
	public String getMaxValue(int index){
		return String.valueOf(seriesList.get(index).getMaxY());
	}
	
	public String getMinDomain(){
		// The bounds span the x values of every dataset on the domain axis, not the axis as shown
		// after a zoom.
		return String.valueOf(plot.getDataRange(plot.getDomainAxis()).getLowerBound());
	}
	
	public String getMaxDomain(){
		return String.valueOf(plot.getDataRange(plot.getDomainAxis()).getUpperBound());
	}
	
	//Show X from x1 to x2, and range index from y1 to y2
	public void ZoomIn(int index, double x1, double x2, double y1, double y2){
		plot.getDomainAxis().setRange(x1, x2);
		plot.getRangeAxis(index).setRange(y1, y2);
	}
	
	public void setReferenceLineX(int n, double value){
		domainMarkers[n - 1].setValue(value);
	}
	
	public void setReferenceLineY(int n, double value){
		rangeMarkers[n - 1].setValue(value);
	}
	
	public double getDomainValue(int n){
		return domainMarkers[n - 1].getValue();
	}
	
	public double getRangeValue(int n){
		return rangeMarkers[n - 1].getValue();
	}
	
	//Slider 1, 2 move Ref.X_1, Ref.X_2 and slider 3, 4 move Ref.Y_1, Ref.Y_2 across the axis as it is shown
	public void setSliderData(JSlider slider, int n){
		// Sliders 3 and 4 use the first range axis, which is where the Y markers sit.
		ValueAxis axis = n <= 2 ? plot.getDomainAxis() : plot.getRangeAxis();
		ValueMarker marker = n <= 2 ? domainMarkers[n - 1] : rangeMarkers[n - 3];
		// The slider's position maps linearly onto the axis as now shown: a 0 to 100 slider at 25
		// on an axis from 1 to 3 gives ratio 0.25 and a marker at 1.5.
		double ratio = (slider.getValue() - slider.getMinimum()) / (double) (slider.getMaximum() - slider.getMinimum());
		marker.setValue(axis.getLowerBound() + ratio * (axis.getUpperBound() - axis.getLowerBound()));
	}
	
	public void setgetFocusX(int n){
		domainMarkers[n - 1].setPaint(FOCUS_COLOR);
	}
	
	public void setlostFocusX(int n){
		domainMarkers[n - 1].setPaint(LINE_COLOR);
	}
	
	public void setgetFocusY(int n){
		rangeMarkers[n - 1].setPaint(FOCUS_COLOR);
	}
	
	public void setlostFocusY(int n){
		rangeMarkers[n - 1].setPaint(LINE_COLOR);
	}
}
