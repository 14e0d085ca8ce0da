/*
 * Builds the main window of a chart viewer: a GraphPanel in the centre, two horizontal sliders
 * below it, two vertical sliders to its left, and a bottom area for zoom bounds, reference values
 * and range renaming. Each reference value can be set by its slider or by typing into its text
 * field and pressing Enter, and both routes push the value into graphPanel (slider ids 1–2 are X,
 * 3–4 are Y). Every change rewrites the X or Y delta label from the text fields. Those fields are
 * written with a US NumberFormat and parsed back after removeComma strips the grouping commas. The
 * list field, filled from graphPanel.getRangeList, backs both combo boxes, and the index of a
 * selected name becomes select_y, which Zoom_In passes to graphPanel.ZoomIn together with the four
 * parsed bounds.
 */
package chart.view;

import chart.data.ChartTableModel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The frame is itself the ActionListener for the Zoom_In button only; every other control gets an
 * anonymous listener in the constructor.
 */
public class ChartMainFrame extends JFrame implements ActionListener{

	private JPanel contentPane;
	/**
	 * Zoom bounds: Y min/max and X min/max, parsed to doubles only when Zoom_In is pressed.
	 */
	private JTextField tf_Y1;
	private JTextField tf_Y2;
	private JTextField tf_X1;
	private JTextField tf_X2;
	private JButton btn_XZoom; // Zoom 버튼
	
	private GraphPanel graphPanel; // A panel drawing chart 
	
	private ChartTableModel model;
	private JTable table;
	/**
	 * Reference values 1 and 2 for each axis; sliders write them as formatted text, while the
	 * Enter handlers and the delta calculations parse them back.
	 */
	private JTextField tfRefY1;
	private JTextField tfRefY2;
	private JTextField tfRefX1;
	private JTextField tfRefX2;
	private JTextField tf_modifyName;
	/**
	 * Show the absolute difference between the two Y or the two X reference fields, as text from
	 * calculateReferenceY/X.
	 */
	private JLabel lblDeltaY_Value;
	private JLabel lblDeltaX_Value;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// The frame is built and shown on the Swing event dispatch thread.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					ChartMainFrame frame = new ChartMainFrame();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	} // End of main method
	
	/**
	 * Builds the UI and wires the listeners. graphPanel is created before the vertical sliders'
	 * setValue calls, which fire their change listeners and use it. list is assigned before any
	 * item is added to the combo boxes, whose handlers call list.indexOf.
	 */
	public ChartMainFrame() {
		//Reference fields are read back by removeComma, so write them with a point and grouping commas
		NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);
		// Caps the written fraction at five digits, so 12345.6789123 is shown as "12,345.67891".
		numberFormat.setMaximumFractionDigits(5);
		
		setTitle("Motion Chart");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		//Get the screen size
		Toolkit tk = Toolkit.getDefaultToolkit();
		Dimension screenSize = tk.getScreenSize();
		// The size is set before the centring line below, which reads getSize; on a 1920×1080
		// screen a 1000×900 frame lands at (460, 90).
		setSize(1000,900);
		
		//Set program in the middle of screen
		this.setLocation(screenSize.width/2 - this.getSize().width/2, screenSize.height/2 - this.getSize().height/2);
		
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		contentPane.setLayout(new BorderLayout(0, 0));
		
		// Design status bar
		JPanel statusBar = new JPanel();
		// Under BorderLayout.SOUTH only the preferred height of 170 counts, since the width
		// stretches to the frame.
		statusBar.setPreferredSize(new Dimension(10, 170));
		contentPane.add(statusBar, BorderLayout.SOUTH);
		statusBar.setLayout(new BorderLayout(0, 0));
		
		JPanel panel_1 = new JPanel();
		panel_1.setBorder(null);
		statusBar.add(panel_1);
		panel_1.setLayout(new BorderLayout(0, 0));
		
		JPanel panel_3 = new JPanel();
		panel_3.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null), "Zoom Value Setting", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		FlowLayout flowLayout_1 = (FlowLayout) panel_3.getLayout();
		flowLayout_1.setAlignOnBaseline(true);
		flowLayout_1.setAlignment(FlowLayout.LEFT);
		panel_1.add(panel_3, BorderLayout.NORTH);
		
		
		// User can select for a range data which would like to zoom in
		JComboBox<String> comboBox_zoom = new JComboBox<>(); // create a combo box for select data 
		// Choosing a range here makes it the zoom target and loads its min and max into the Y zoom
		// fields.
		comboBox_zoom.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent arg0) {
				// The count check skips events fired while the box is empty, as it is during
				// removeAllItems in the rename handlers.
				if(comboBox_zoom.getItemCount()!=0){
					String name = comboBox_zoom.getSelectedItem().toString();
					// indexOf returns the first matching name, so with duplicate names the earlier
					// range is chosen.
					select_y = list.indexOf(name);
				
					tf_Y2.setText(graphPanel.getMaxValue(select_y));
					tf_Y1.setText(graphPanel.getMinValue(select_y));
					System.out.println("Select Chart Y_name=="+select_y);
				}
			}
			
		});
		panel_3.add(comboBox_zoom);
		
		
		//Modify Y Value 
		JLabel lblMiny = new JLabel("Min_Y1");
		panel_3.add(lblMiny);
		
		tf_Y1 = new JTextField();
		tf_Y1.setToolTipText("Min Value_Y");
		tf_Y1.setColumns(8);
		tf_Y1.setText("0");
		panel_3.add(tf_Y1);
		
		// An empty panel set between the Y min and Y max fields as a gap; the same pattern
		// separates the other field pairs.
		JPanel panel_44 = new JPanel();
		panel_44.setSize(new Dimension(20, 0));
		panel_44.setAlignmentY(0.0f);
		panel_44.setAlignmentX(0.0f);
		panel_3.add(panel_44);
		
		JLabel lblMaxy = new JLabel("Max_Y2");
		lblMaxy.setToolTipText("");
		panel_3.add(lblMaxy);
		
		tf_Y2 = new JTextField();
		tf_Y2.setToolTipText("Max Value_Y");
		tf_Y2.setColumns(8);
		panel_3.add(tf_Y2);
		
	
		
		JPanel panel_2 = new JPanel();
		panel_2.setSize(new Dimension(20, 0));
		panel_2.setAlignmentY(0.0f);
		panel_2.setAlignmentX(0.0f);
		panel_3.add(panel_2);
				
		JLabel lblMinx = new JLabel("Min_X1");
		panel_3.add(lblMinx);
		
		tf_X1 = new JTextField();
		tf_X1.setColumns(8);
		tf_X1.setText("0");
		panel_3.add(tf_X1);
			
		
		JPanel panel_4 = new JPanel();
		panel_4.setSize(new Dimension(20, 0));
		panel_4.setAlignmentY(0.0f);
		panel_4.setAlignmentX(0.0f);
		panel_3.add(panel_4);
		
		JLabel lblMaxx = new JLabel("Max_X2");
		panel_3.add(lblMaxx);
		
		tf_X2 = new JTextField();
		tf_X2.setColumns(10);
		tf_X2.setText("0");
		panel_3.add(tf_X2);
		
		
		btn_XZoom = new JButton("Zoom_In");
		// actionPerformed identifies the button by its source, not by this command string.
		btn_XZoom.setActionCommand("zoomDomain");
		btn_XZoom.setPreferredSize(new Dimension(80, 23));
		panel_3.add(btn_XZoom);
		
		model = new ChartTableModel();
		table = new JTable();
		table.setFillsViewportHeight(true);
		JScrollPane editorPanel = new JScrollPane(table);
		table.setModel(model);
		
		
		JPanel panel_5 = new JPanel();
		FlowLayout flowLayout = (FlowLayout) panel_5.getLayout();
		flowLayout.setHgap(10);
		flowLayout.setAlignOnBaseline(true);
		flowLayout.setAlignment(FlowLayout.LEFT);
		panel_5.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null), "Reference Value Setting", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		panel_1.add(panel_5, BorderLayout.SOUTH);
		
		JLabel lblRefy_1 = new JLabel("Ref.Y_1");
		panel_5.add(lblRefy_1);
		
		tfRefY1 = new JTextField();
		
		// Focus gain and loss on this field are reported to graphPanel as Y reference 1, the same
		// number ySlider3 reports.
		tfRefY1.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent arg0) {
				graphPanel.setgetFocusY(1);
			}
			@Override
			public void focusLost(FocusEvent e) {
				graphPanel.setlostFocusY(1);
			}
		});
		tfRefY1.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				// Only Enter commits the typed value; text that is not a number makes parseDouble
				// throw, so neither the line nor the delta label changes.
				if(e.getKeyCode() == KeyEvent.VK_ENTER){
					graphPanel.setReferenceLineY(1, Double.parseDouble(removeComma(tfRefY1.getText())));
					// The delta is recomputed after the line is set, from the text of both Y
					// reference fields.
					lblDeltaY_Value.setText(calculateReferenceY());
				}
			}
		});
		tfRefY1.setToolTipText("Min Value_Y");
		tfRefY1.setText("0");
		tfRefY1.setColumns(8);
		panel_5.add(tfRefY1);
		
		JPanel panel_55 = new JPanel();
		panel_55.setSize(new Dimension(20, 0));
		panel_55.setAlignmentY(0.0f);
		panel_55.setAlignmentX(0.0f);
		panel_5.add(panel_55);
		
		JLabel lblRefy_2 = new JLabel("Ref.Y_2");
		lblRefy_2.setToolTipText("");
		panel_5.add(lblRefy_2);
		
		tfRefY2 = new JTextField();
		// Same Enter handling as tfRefY1, but for Y reference 2.
		tfRefY2.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if(e.getKeyCode() == KeyEvent.VK_ENTER){
					graphPanel.setReferenceLineY(2, Double.parseDouble(removeComma(tfRefY2.getText())));
					lblDeltaY_Value.setText(calculateReferenceY());
				}
			}
		});
		tfRefY2.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				graphPanel.setgetFocusY(2);
			}
			@Override
			public void focusLost(FocusEvent e){
				graphPanel.setlostFocusY(2);
			}
		});
		tfRefY2.setToolTipText("Max Value_Y");
		tfRefY2.setText("0");
		tfRefY2.setColumns(8);
		panel_5.add(tfRefY2);
		
		lblDeltaY_Value = new JLabel("0");
		lblDeltaY_Value.setFont(new Font("굴림", Font.BOLD, 14));
		lblDeltaY_Value.setToolTipText("");
		panel_5.add(lblDeltaY_Value);
		
		JPanel panel_555 = new JPanel();
		panel_555.setSize(new Dimension(20, 0));
		panel_555.setAlignmentY(0.0f);
		panel_555.setAlignmentX(0.0f);
		panel_5.add(panel_555);
		
		JLabel lblRefx1 = new JLabel("Ref.X_1");
		panel_5.add(lblRefx1);
		
		
		tfRefX1 = new JTextField();
		// Same Enter handling for X reference 1; the delta shown is the X one.
		tfRefX1.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if(e.getKeyCode() == KeyEvent.VK_ENTER){
					graphPanel.setReferenceLineX(1, Double.parseDouble(removeComma(tfRefX1.getText())));
					lblDeltaX_Value.setText(calculateReferenceX());
				}
			}
		});
		tfRefX1.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				graphPanel.setgetFocusX(1);
			}
			@Override
			public void focusLost(FocusEvent e) {
				graphPanel.setlostFocusX(1);
			}
		});
		tfRefX1.setText("0");
		tfRefX1.setColumns(8);
		panel_5.add(tfRefX1);
		
		JPanel panel_6 = new JPanel();
		panel_6.setSize(new Dimension(20, 0));
		panel_6.setAlignmentY(0.0f);
		panel_6.setAlignmentX(0.0f);
		panel_5.add(panel_6);
		
		JLabel lblRefx_2 = new JLabel("Ref.X_2");
		panel_5.add(lblRefx_2);
		
		tfRefX2 = new JTextField();
		tfRefX2.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if(e.getKeyCode() == KeyEvent.VK_ENTER){
					graphPanel.setReferenceLineX(2, Double.parseDouble(removeComma(tfRefX2.getText())));
					lblDeltaX_Value.setText(calculateReferenceX());
				}
			}
		});
		tfRefX2.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				graphPanel.setgetFocusX(2);
			}
			@Override
			public void focusLost(FocusEvent arg0) {
				graphPanel.setlostFocusX(2);
			}
		});
		tfRefX2.setText("0");
		tfRefX2.setColumns(10);
		panel_5.add(tfRefX2);
		
		lblDeltaX_Value = new JLabel("0");
		lblDeltaX_Value.setFont(new Font("굴림", Font.BOLD, 14));
		lblDeltaX_Value.setToolTipText("");
		panel_5.add(lblDeltaX_Value);
		
		// Only this button is routed to the frame's actionPerformed.
		btn_XZoom.addActionListener(this);
		
		
		JPanel panel_7 = new JPanel();
		contentPane.add(panel_7, BorderLayout.CENTER);
		panel_7.setLayout(new BorderLayout(0, 0));
		
		JPanel panel_chart = new JPanel();
		panel_chart.setBorder(null);
		panel_7.add(panel_chart, BorderLayout.CENTER);
		panel_chart.setLayout(new BorderLayout(0, 5));
		
		// visualize the chart panel to user
		graphPanel = new GraphPanel();
		// The component returned by createPanel is what is shown; graphPanel itself is kept for
		// the calls the other controls make.
		panel_chart.add(graphPanel.createPanel(),BorderLayout.CENTER);
		
		
		
		JPanel panel_10 = new JPanel();
		panel_10.setBorder(null);
		panel_7.add(panel_10, BorderLayout.SOUTH);
		panel_10.setLayout(new BorderLayout(0, 0));
		
		
		JPanel panel_x2 = new JPanel();
		panel_10.add(panel_x2, BorderLayout.SOUTH);
		panel_x2.setLayout(new BorderLayout(0, 0));
		
		//Slider for adjust the reference position of X-Axis
		final JSlider xSlider2 = new JSlider();
		// This slider and tfRefX2 both drive X reference 2, and each reports focus for it.
		xSlider2.setToolTipText("Ref.X_2");
		xSlider2.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent arg0) {
				graphPanel.setgetFocusX(2);
			}
			@Override
			public void focusLost(FocusEvent e) {
				graphPanel.setlostFocusX(2);
			}
			
		});
		// The value is set before the change listener is added, so no change event fires here.
		xSlider2.setValue(0);
		xSlider2.addChangeListener(new ChangeListener() {
			 public void stateChanged(ChangeEvent e) {
				 // The order matters: setSliderData updates graphPanel first, getDomainValue(2)
				 // then reads the new position into the text field, and the delta is computed last
				 // from that text.
				 graphPanel.setSliderData(xSlider2, 2);
				 tfRefX2.setText(numberFormat.format(graphPanel.getDomainValue(2)));
				 lblDeltaX_Value.setText(calculateReferenceX());
			 }
		});
		
		panel_x2.add(xSlider2);
		
		JPanel panel_x1 = new JPanel();
		panel_10.add(panel_x1, BorderLayout.NORTH);
		panel_x1.setLayout(new BorderLayout(0, 0));
				
		JSlider xSlider1 = new JSlider();
		xSlider1.setToolTipText("Ref.X_1");
		xSlider1.setValue(0);
		xSlider1.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				
				// Slider id 1 pairs with domain reference 1; the same read-after-set order as
				// xSlider2 applies.
				graphPanel.setSliderData(xSlider1, 1);
				tfRefX1.setText(numberFormat.format(graphPanel.getDomainValue(1)));
				lblDeltaX_Value.setText(calculateReferenceX());
			}
		});
		xSlider1.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				graphPanel.setgetFocusX(1);
			}
			@Override
			public void focusLost(FocusEvent e) {
				graphPanel.setlostFocusX(1);
			}
		});
		panel_x1.add(xSlider1);
		
		JPanel panel_11 = new JPanel();
		panel_11.setBorder(null);
		panel_7.add(panel_11, BorderLayout.WEST);
		panel_11.setLayout(new BorderLayout(0, 0));
		
		JPanel panel_y4 = new JPanel();
		panel_y4.setBorder(null);
		panel_11.add(panel_y4, BorderLayout.WEST);
		panel_y4.setLayout(new BorderLayout(0, 0));
		
		JSlider ySlider4 = new JSlider();
		ySlider4.setToolTipText("Ref.Y_2");
		ySlider4.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				
				// Vertical slider id 4 pairs with range reference 2, so Y uses slider ids 3–4 but
				// reference numbers 1–2.
				graphPanel.setSliderData(ySlider4, 4);
				tfRefY2.setText(numberFormat.format(graphPanel.getRangeValue(2)));
				lblDeltaY_Value.setText(calculateReferenceY());
			}
		});
		ySlider4.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				graphPanel.setgetFocusY(2);
			}
			@Override
			public void focusLost(FocusEvent e) {
				graphPanel.setlostFocusY(2);
			}
		});
		// The change listener is already attached, so moving from JSlider's default 50 to 0 fires
		// it once during construction and writes tfRefY2 and the Y delta.
		ySlider4.setValue(0);
		ySlider4.setOrientation(SwingConstants.VERTICAL);
		panel_y4.add(ySlider4);
		
		JPanel panel_y3 = new JPanel();
		panel_y3.setBorder(null);
		panel_11.add(panel_y3, BorderLayout.EAST);
		panel_y3.setLayout(new BorderLayout(0, 0));
		
		JSlider ySlider3 = new JSlider();
		ySlider3.setToolTipText("Ref.Y_1");
		ySlider3.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				// Slider id 3 pairs with range reference 1 and tfRefY1.
				graphPanel.setSliderData(ySlider3, 3);
				tfRefY1.setText(numberFormat.format(graphPanel.getRangeValue(1)));
				lblDeltaY_Value.setText(calculateReferenceY());
			}
		});
		ySlider3.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				graphPanel.setgetFocusY(1);
			}
			@Override
			public void focusLost(FocusEvent e) {
				graphPanel.setlostFocusY(1);
			}
		});
		// As with ySlider4, this fires the change listener once during construction.
		ySlider3.setValue(0);
		ySlider3.setOrientation(SwingConstants.VERTICAL);
		panel_y3.add(ySlider3);
		
		// Initial the minimum and maximum domain and range data
		
		tf_Y2.setText(graphPanel.getMaxValue(select_y));
		// select_y is still 0 from its field initialiser, so the Y zoom fields start with the
		// first range's max and min, and the X fields take the domain extremes.
		tf_Y1.setText(graphPanel.getMinValue(select_y));
		tf_X2.setText(graphPanel.getMaxDomain());
		tf_X1.setText(graphPanel.getMinDomain());
		
		JPanel rangeNamePanel = new JPanel();
		rangeNamePanel.setBorder(new TitledBorder(null, "Range Name Modify", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		FlowLayout fl_rangeNamePanel = (FlowLayout) rangeNamePanel.getLayout();
		fl_rangeNamePanel.setAlignment(FlowLayout.LEFT);
		panel_1.add(rangeNamePanel, BorderLayout.CENTER);
		
		// user can select one of the range name through the combo box  
		final JComboBox<String> comboBox_chart = new JComboBox<>();
		
		// Lists the same names as the zoom combo box; the selection picks the range to rename.
		rangeNamePanel.add(comboBox_chart);
		
		tf_modifyName = new JTextField();
		
		// user can rename the selected range   
		tf_modifyName.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				// Enter and the OK button run the same rename steps.
				if(e.getKeyCode() == KeyEvent.VK_ENTER){
					String name = comboBox_chart.getSelectedItem().toString();
					 // An absent name gives -1, which makes list.set throw; duplicates resolve to
					 // the first occurrence.
					 int index = list.indexOf(name);
					 graphPanel.setRangeName(tf_modifyName.getText(), index);
					 list.set(index, tf_modifyName.getText());
					 
					 // Both boxes are rebuilt from list to stay in sync. Re-adding selects the
					 // first entry again, so the zoom box's handler resets select_y to that range.
					 comboBox_chart.removeAllItems();
					 comboBox_zoom.removeAllItems();
					 for(String s : list){
						 comboBox_chart.addItem(s);
						 comboBox_zoom.addItem(s);
					 }
				}
				
			}
		});
		rangeNamePanel.add(tf_modifyName);
		tf_modifyName.setColumns(10);
		
		JButton btnOk = new JButton("OK");
		// Same rename steps as pressing Enter in tf_modifyName.
		btnOk.addActionListener(new ActionListener() {
			 public void actionPerformed(ActionEvent e) {
				 
				 String name = comboBox_chart.getSelectedItem().toString();
				 int index = list.indexOf(name);
				 graphPanel.setRangeName(tf_modifyName.getText(), index);
				 list.set(index, tf_modifyName.getText());
				 
				 comboBox_chart.removeAllItems();
				 comboBox_zoom.removeAllItems();
				 for(String s : list){
					 comboBox_chart.addItem(s);
					 comboBox_zoom.addItem(s);
				 }
			 }
		});
		rangeNamePanel.add(btnOk);
		
		
		// Assigned here, before the loop below adds items, so the zoom box's handler finds a list
		// when the first item becomes selected.
		list = graphPanel.getRangeList();
		
		
		for(String s : list){
			 comboBox_chart.addItem(s);
			 comboBox_zoom.addItem(s);
		}
		
	}//End of constructor
	
	//Calculate the difference between Reference Y1 and Reference Y2
	public String calculateReferenceY(){
		// Returns the absolute difference of the two Y reference fields; for "1,200.5" and "200"
		// it formats 1000.5.
		String result = "0";
		// The default-locale format only feeds the delta label and is never parsed back.
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(5);
		Double d = Double.parseDouble(removeComma(tfRefY1.getText()));
		Double d1 = Double.parseDouble(removeComma(tfRefY2.getText()));
		
		// When neither value is greater, including when either is NaN, the result stays "0".
		if(d > d1){
			result = nf.format(d - d1);
		}else if(d < d1){
			result = nf.format(d1 - d);
		}else if(d == d1){
			result = "0";
		}
		return result;
	}
	
	//Calculate the difference between Reference X1 and Reference X2
	public String calculateReferenceX(){
		// Same absolute-difference rule as calculateReferenceY, applied to the X reference fields.
		String result = "0";
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(5);
		Double d = Double.parseDouble(removeComma(tfRefX1.getText()));
		Double d1 = Double.parseDouble(removeComma(tfRefX2.getText()));
		
		if(d > d1){
			result = nf.format(d-d1);
		}else if(d < d1){
			result = nf.format(d1-d);
		}else if(d == d1){
			result = "0";
		}
		return result;
	}
	
	//Strip grouping commas from a formatted number
	public String removeComma(String value){
		// Turns "12,345.67891" into "12345.67891" so Double.parseDouble accepts it.
		return value.replaceAll(",", "");
	}
	
	/**
	 * Range names from graphPanel.getRangeList; a name's position here is the range index passed
	 * to graphPanel.
	 */
	ArrayList<String> list;
	/**
	 * Index of the range the zoom applies to; set by the zoom combo box.
	 */
	int select_y = 0;

	@Override
	//When push the zoom in button , then zoom
	public void actionPerformed(ActionEvent e) {
		// Fields are parsed only on the click, so a non-number in any of the four throws before
		// ZoomIn is called.
		if(e.getSource() == btn_XZoom){
			double y1 = Double.parseDouble(removeComma(tf_Y1.getText()));
			double y2 = Double.parseDouble(removeComma(tf_Y2.getText()));
			
			double x1 = Double.parseDouble(removeComma(tf_X1.getText()));
			double x2 = Double.parseDouble(removeComma(tf_X2.getText()));
			// The Y bounds come from the selected range's zoom fields and are passed after x1 and
			// x2.
			graphPanel.ZoomIn(select_y, x1, x2, y1, y2);
			
		}
	}


	// For the pop up menu  
	private static void addPopup(Component component, final JPopupMenu popup) {
		// Shows the popup at the mouse position on whichever press or release event the platform
		// marks as the popup trigger.
		component.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				// Both press and release are checked because platforms differ on which one
				// triggers popups.
				if (e.isPopupTrigger()) {
					showMenu(e);
				}
			}
			@Override
			public void mouseReleased(MouseEvent e) {
				if (e.isPopupTrigger()) {
					showMenu(e);
				}
			}
			private void showMenu(MouseEvent e) {
				popup.show(e.getComponent(), e.getX(), e.getY());
			}
		});
	}
}//End of class
