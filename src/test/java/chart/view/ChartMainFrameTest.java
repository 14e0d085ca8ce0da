/*
 * Tests ChartMainFrame end to end against a small CSV written to a temporary directory and set as
 * Constant.DATA_FILE before each frame is built. Components are found by a depth-first walk of the
 * frame or read from its private fields by reflection. Enter is simulated by calling key listeners
 * directly, and buttons by doClick. Assertions then read the XYPlot behind the frame's ChartPanel,
 * its markers and axes, and the frame's text fields and combos.
 */
package chart.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import chart.data.ChartTableModel;
import chart.data.Constant;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.JTextField;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.plot.Marker;
import org.jfree.chart.plot.ValueMarker;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.ui.Layer;
import org.jfree.data.Range;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Drives ChartMainFrame as a user does; needs a display (xvfb-run)
class ChartMainFrameTest {

	@TempDir
	Path dir;
	ChartMainFrame frame;
	XYPlot plot;
	JComboBox<?> zoomCombo;
	JComboBox<?> nameCombo;

	@BeforeEach
	void start() throws Exception {
		Path data = dir.resolve("data.csv");
		// Three names in order: Actual Acc with y 1 and 3 at x 0 and 2, Position with y -2 and 5
		// at x 0 and 4, and Velocity with y 0 at x 1.
		Files.writeString(data, "Actual Acc,1,0\nActual Acc,3,2\nPosition,-2,0\nPosition,5,4\nVelocity,0,1\n");
		Constant.DATA_FILE = data.toString();
		frame = new ChartMainFrame();
		plot = find(frame, ChartPanel.class).get(0).getChart().getXYPlot();
		// The two combos are told apart only by their order in the component tree.
		zoomCombo = find(frame, JComboBox.class).get(0);
		nameCombo = find(frame, JComboBox.class).get(1);
	}

	@Test
	void opensEachNameOnItsOwnRange() throws Exception {
		List<String> names = List.of("Actual Acc", "Position", "Velocity");
		assertEquals(3, plot.getRangeAxisCount());
		for(int i = 0; i < 3; i++){
			assertEquals(names.get(i), plot.getRangeAxis(i).getLabel());
			assertEquals(plot.getRangeAxis(i), plot.getRangeAxisForDataset(i));
		}
		assertEquals(names, items(zoomCombo));
		assertEquals(names, items(nameCombo));
		// The zoom fields start at the first range's Y minimum and maximum, 1 and 3, and at the X
		// bounds over all series, 0 and 4.
		assertEquals(List.of("1.0", "3.0", "0.0", "4.0"), texts("tf_Y1", "tf_Y2", "tf_X1", "tf_X2"));
	}

	@Test
	void unreadableDataFileLeavesTheModelEmpty() {
		Constant.DATA_FILE = dir.resolve("missing.csv").toString();
		// The constructor swallows the missing-file exception, so the model is built with no rows.
		assertEquals(0, new ChartTableModel().getRowCount());
	}

	@Test
	void zoomInSetsDomainAndChosenRangeOnly() throws Exception {
		Range first = plot.getRangeAxis(0).getRange();
		zoomCombo.setSelectedIndex(1);
		// Choosing Position refills the Y fields with its minimum -2 and maximum 5.
		assertEquals(List.of("-2.0", "5.0"), texts("tf_Y1", "tf_Y2"));
		zoom("0.5", "3", "-1", "4");
		assertEquals(new Range(0.5, 3), plot.getDomainAxis().getRange());
		assertEquals(new Range(-1, 4), plot.getRangeAxis(1).getRange());
		assertEquals(first, plot.getRangeAxis(0).getRange());
	}

	@Test
	void referenceLinesFollowFieldsSlidersAndFocus() throws Exception {
		// slider values must read back the same where the decimal separator is a comma
		Locale locale = Locale.getDefault(Locale.Category.FORMAT);
		Locale.setDefault(Locale.Category.FORMAT, Locale.GERMANY);
		// start rebuilds the frame under a comma-decimal locale, which is restored only after
		// construction.
		start();
		Locale.setDefault(Locale.Category.FORMAT, locale);
		enter("tfRefX1", "0.5");
		enter("tfRefX2", "2");
		enter("tfRefY1", "3");
		enter("tfRefY2", "1");
		assertEquals(List.of(0.5, 2.0), values(plot.getDomainMarkers(Layer.FOREGROUND)));
		assertEquals(List.of(3.0, 1.0), values(plot.getRangeMarkers(Layer.FOREGROUND)));
		// The labels show the gap between each pair of lines: 2 - 0.5 = 1.5 and 3 - 1 = 2.
		assertEquals("1.5", this.<JLabel>field("lblDeltaX_Value").getText());
		assertEquals("2", this.<JLabel>field("lblDeltaY_Value").getText());

		// after a zoom the sliders span the zoomed axes
		zoom("1", "3", "1", "3");
		slider("Ref.X_2").setValue(slider("Ref.X_2").getMaximum());
		// After zooming both axes to 1..3, Ref.X_2 at its maximum lands on 3, and Ref.Y_1 a
		// quarter of the way up lands on 1 + 0.25 * 2 = 1.5. The text fields and the deltas 3 -
		// 0.5 = 2.5 and 1.5 - 1 = 0.5 follow.
		slider("Ref.Y_1").setValue((3 * slider("Ref.Y_1").getMinimum() + slider("Ref.Y_1").getMaximum()) / 4);
		assertEquals(List.of(0.5, 3.0), values(plot.getDomainMarkers(Layer.FOREGROUND)));
		assertEquals(List.of(1.5, 1.0), values(plot.getRangeMarkers(Layer.FOREGROUND)));
		assertEquals(List.of("3", "1.5"), texts("tfRefX2", "tfRefY1"));
		assertEquals("2.5", this.<JLabel>field("lblDeltaX_Value").getText());
		assertEquals("0.5", this.<JLabel>field("lblDeltaY_Value").getText());
		// Entering the text the slider wrote must parse back to the same marker value.
		enter("tfRefY1", this.<JTextField>field("tfRefY1").getText());
		assertEquals(List.of(1.5, 1.0), values(plot.getRangeMarkers(Layer.FOREGROUND)));

		JTextField tf = field("tfRefX1");
		List<Marker> lines = new ArrayList<>(plot.getDomainMarkers(Layer.FOREGROUND));
		for(FocusListener l : tf.getFocusListeners()){
			l.focusGained(new FocusEvent(tf, FocusEvent.FOCUS_GAINED));
		}
		// Focus is checked by comparing the two X lines' paints rather than by naming a color.
		assertNotEquals(lines.get(1).getPaint(), lines.get(0).getPaint());
		for(FocusListener l : tf.getFocusListeners()){
			l.focusLost(new FocusEvent(tf, FocusEvent.FOCUS_LOST));
		}
		assertEquals(lines.get(1).getPaint(), lines.get(0).getPaint());
	}

	@Test
	void renamedRangeShowsOnAxisLegendAndCombos() throws Exception {
		nameCombo.setSelectedIndex(1);
		// One name is committed by Enter and the other by the OK button, so both paths are
		// covered.
		enter("tf_modifyName", "Pos mm");
		nameCombo.setSelectedIndex(2);
		this.<JTextField>field("tf_modifyName").setText("Vel");
		find(frame, AbstractButton.class).stream().filter(b -> b.getText().equals("OK")).findFirst().get().doClick();

		List<String> names = List.of("Actual Acc", "Pos mm", "Vel");
		assertEquals(names, List.of(plot.getRangeAxis(0).getLabel(), plot.getRangeAxis(1).getLabel(), plot.getRangeAxis(2).getLabel()));
		assertEquals(names, List.of(plot.getLegendItems().get(0).getLabel(), plot.getLegendItems().get(1).getLabel(), plot.getLegendItems().get(2).getLabel()));
		assertEquals(names, items(zoomCombo));
		assertEquals(names, items(nameCombo));

		zoomCombo.setSelectedItem("Pos mm");
		// Zooming by the new name must still reach range 1.
		zoom("0", "4", "0", "1");
		assertEquals(new Range(0, 1), plot.getRangeAxis(1).getRange());
	}

	private void zoom(String x1, String x2, String y1, String y2) throws Exception {
		this.<JTextField>field("tf_X1").setText(x1);
		this.<JTextField>field("tf_X2").setText(x2);
		this.<JTextField>field("tf_Y1").setText(y1);
		this.<JTextField>field("tf_Y2").setText(y2);
		this.<AbstractButton>field("btn_XZoom").doClick();
	}

	private void enter(String name, String text) throws Exception {
		JTextField tf = field(name);
		tf.setText(text);
		// Listeners are called directly on this thread, so the frame's handling finishes before
		// enter returns.
		for(KeyListener l : tf.getKeyListeners()){
			l.keyPressed(new KeyEvent(tf, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
		}
	}

	private JSlider slider(String tip){
		// Sliders are told apart by tooltip; get throws if none matches.
		return find(frame, JSlider.class).stream().filter(s -> s.getToolTipText().equals(tip)).findFirst().get();
	}

	@SuppressWarnings("unchecked")
	private <T> T field(String name) throws Exception {
		// Reads a private field of the frame by name; the cast to T is unchecked, so a wrong type
		// fails only where the result is used.
		Field f = ChartMainFrame.class.getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(frame);
	}

	private List<String> texts(String... names) throws Exception {
		List<String> result = new ArrayList<>();
		for(String name : names){
			result.add(this.<JTextField>field(name).getText());
		}
		return result;
	}

	private static List<String> items(JComboBox<?> combo){
		List<String> result = new ArrayList<>();
		for(int i = 0; i < combo.getItemCount(); i++){
			result.add(combo.getItemAt(i).toString());
		}
		return result;
	}

	private static List<Double> values(java.util.Collection<?> markers){
		List<Double> result = new ArrayList<>();
		for(Object m : markers){
			result.add(((ValueMarker) m).getValue());
		}
		return result;
	}

	/**
	 * Depth-first, each component before its children, so result order follows the frame's
	 * component tree.
	 */
	private static <T> List<T> find(Container c, Class<T> type){
		List<T> result = new ArrayList<>();
		for(Component child : c.getComponents()){
			if(type.isInstance(child)){
				result.add(type.cast(child));
			}
			if(child instanceof Container){
				result.addAll(find((Container) child, type));
			}
		}
		return result;
	}
}
