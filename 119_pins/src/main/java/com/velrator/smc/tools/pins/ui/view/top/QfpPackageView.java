/*
 * Builds a QFP package diagram inside an FXML-injected GridPane. It sizes the grid's columns and
 * rows from the model, then places one pin view per pin along the left, bottom, right and top
 * sides. Each pin view is bound to the pin model found by its pin number. Left and bottom pins are
 * numbered upward and right and top pins downward, so numbers run counterclockwise from the marked
 * corner. The inner and outer body rectangles, the marker circle, the device and part labels and
 * the logo are then sized from the same counts. createPackage uses the injected fields, so it must
 * run after FXML loading.
 */
package com.velrator.smc.tools.pins.ui.view.top;

import com.velrator.smc.tools.pins.model.info.MarkLocation;
import com.velrator.smc.tools.pins.ui.pinmodel.QfpPinModel;
import com.velrator.smc.tools.pins.ui.viewmodel.PackageViewModel;
import com.velrator.smc.tools.pins.ui.viewmodel.QfpPackageViewModel;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.geometry.HPos;
import javafx.geometry.VPos;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.ColumnConstraints;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.RowConstraints;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Rectangle;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;

public class QfpPackageView extends PackageViewBase implements Initializable {
		
	@FXML
	private Label deviceName;
	
	@FXML
	private Label partName;
	
	@FXML
	private Label pinNum;
	
	@FXML
	private Label pinPort;
	
	@FXML
	private ImageView logoVB;
		
	@FXML
	private GridPane mainGrid;
	
	@FXML
	private Rectangle innerRect;
	
	@FXML 
	private Rectangle outRect;
	
	@FXML
    private Circle pinCircle;
	
	@FXML
    private AnchorPane packagePane;
	
	/**
	 * Left empty: all layout needs a view model, so it happens in createPackage.
	 */
	public void initialize(URL location, ResourceBundle resources) {}

	@Override
	public void createPackage(PackageViewModel viewModel) {
		super.createPackage(viewModel);
		
		// A model that is not a QfpPackageViewModel gets only the base class's work.
		if (!(viewModel instanceof QfpPackageViewModel)) {
			return;
		}
		QfpPackageViewModel qfpModel = (QfpPackageViewModel)viewModel;

        mainGrid.setGridLinesVisible(false);
        
		int leftpinCnt = qfpModel.getLeftPinCnt();
		int rightpinCnt = qfpModel.getRightPinCnt();
		int bottomtpinCnt = qfpModel.getBottomPinCnt();
		int toppinCnt = qfpModel.getTopPinCnt();
		// Each side count becomes a span. For example, left 12, right 12, bottom 10 and top 10
		// give a horizontal maximum of 12, a vertical maximum of 10 and an overall maximum of 12.
		// The overall maximum picks the size buckets used further down.
		int maxHpinCnt = (leftpinCnt > rightpinCnt) ? (leftpinCnt) : rightpinCnt;
		int maxVpinCnt = (bottomtpinCnt > toppinCnt) ? (bottomtpinCnt) : toppinCnt;
		int maxHVpinCnt = (maxHpinCnt > maxVpinCnt) ? (maxHpinCnt) : maxVpinCnt;
		// 26 is both the size of each pin track and the unit for most offsets below.
		int rowWeight = 26;
		
		// Columns are laid out as a 252.2 left margin, then getColumns()+2 tracks of 26, then a
		// 226.2 right margin. With 10 columns that makes 14 constraints. Rows follow the same
		// pattern with 210.6 margins at top and bottom.
		this.mainGrid.getColumnConstraints().add(new ColumnConstraints(252.2));

		for (int i = 0; i < qfpModel.getColumns()+2; i++)
		{
			this.mainGrid.getColumnConstraints().add(new ColumnConstraints(rowWeight));
		}

		this.mainGrid.getColumnConstraints().add(new ColumnConstraints(226.2));
		
		this.mainGrid.getRowConstraints().add(new RowConstraints(210.6));
		
		for (int i = 0; i < qfpModel.getRows()+2; i++)
		{
			this.mainGrid.getRowConstraints().add(new RowConstraints(rowWeight));
		}

		this.mainGrid.getRowConstraints().add(new RowConstraints(210.6));

		int hvgap = 1;
		this.mainGrid.setHgap(hvgap);
		this.mainGrid.setVgap(hvgap);
		
		MarkLocation layoutMark = qfpModel.getMarkerLayout();
		Integer pinIndex = 0;
		int totalpinCnt = leftpinCnt + rightpinCnt + bottomtpinCnt + toppinCnt;

		// Chooses the pin number for the topmost left slot, so that pin 1 lands at the marked
		// corner. With 12 pins per side (48 in all): TOP_LEFT gives 1, BOTTOM_LEFT gives 37,
		// BOTTOM_RIGHT gives 25, and TOP_RIGHT or any other value gives 13.
		switch(layoutMark)
		{
		case TOP_LEFT :  
			pinIndex = 1;
			break;
		case BOTTOM_LEFT :
			pinIndex = totalpinCnt-leftpinCnt+1;
			break;
		case BOTTOM_RIGHT :
			pinIndex = totalpinCnt-leftpinCnt-bottomtpinCnt+1;
			break;
		default :
		case TOP_RIGHT :
			pinIndex = totalpinCnt-leftpinCnt-bottomtpinCnt-rightpinCnt+1;
			break;
		}

		// LEFT Pin
		for (Integer cnt = 2; cnt <= leftpinCnt + 1; cnt++) 
		{
			// Wraps past the last pin back to 1. For BOTTOM_LEFT with 48 pins, the left side takes
			// 37 to 48 and the bottom then starts at 1.
			if (pinIndex > totalpinCnt)
			{
				pinIndex = 1;
			}

			QfpLeftPinView qfpLeftPinView = new QfpLeftPinView(this);
			AnchorPane leftPinAnchorPane = qfpLeftPinView.CreateLeftPinViewContent();

			// Left pins sit in column 0 across two columns, one per row from row 2 down, each
			// shifted down by 20.
			leftPinAnchorPane.setTranslateY(rowWeight-hvgap*6);
			mainGrid.add(leftPinAnchorPane, 0, cnt);

			GridPane.setRowSpan(leftPinAnchorPane, 1);
			GridPane.setColumnSpan(leftPinAnchorPane, 2);
			
			// Pins are looked up by their number as a string. The index advances only when a model
			// is found, so an absent number is retried in the next slot.
			QfpPinModel model = (QfpPinModel)viewModel.getPinModel(pinIndex.toString());
			
			if (model != null)
			{
				qfpLeftPinView.createBinding(model);
				pinIndex++;
			}
		}

		// BOTTOM Pin
		for (Integer cnt = 2; cnt <= bottomtpinCnt + 1; cnt++) 
		{
			if (pinIndex > totalpinCnt)
			{
				pinIndex = 1;
			}

			QfpLeftPinView qfpLeftPinView = new QfpLeftPinView(this);
			AnchorPane leftPinAnchorPane = qfpLeftPinView.CreateLeftPinViewContent();

			// Bottom pins reuse the left pin view turned by -90 degrees. They go in row
			// maxHpinCnt+2, one row past the longer vertical side, spanning two rows, in columns 2
			// upward.
			leftPinAnchorPane.setTranslateY(15*hvgap);
			leftPinAnchorPane.setTranslateX(-rowWeight);			
			leftPinAnchorPane.setRotate(-90);
																				
			mainGrid.add(leftPinAnchorPane, cnt, maxHpinCnt+2);

			GridPane.setRowSpan(leftPinAnchorPane, 2);
			GridPane.setColumnSpan(leftPinAnchorPane, 1);
			GridPane.setValignment(leftPinAnchorPane, VPos.CENTER);
			
			QfpPinModel model = (QfpPinModel)viewModel.getPinModel(pinIndex.toString());
			
			if (model != null)
			{
				qfpLeftPinView.createBinding(model);
				pinIndex++;
			}
		}

		// RIGHT Pin	
		pinIndex = pinIndex+rightpinCnt-1;
		for (Integer cnt = 2; cnt <= rightpinCnt + 1; cnt++) 
		{
			
			// Past the total, the index restarts at rightpinCnt. For BOTTOM_RIGHT with 12 per
			// side, 49+11 becomes 12, and the right side runs from 12 down to 1.
			if (pinIndex > totalpinCnt)
			{
				pinIndex = rightpinCnt;
			}

			QfpRightPinView qfpRightPinView = new QfpRightPinView(this);
			AnchorPane rightPinAnchorPane = qfpRightPinView.CreateRightPinViewContent();
																																			
			rightPinAnchorPane.setTranslateY(rowWeight-hvgap*6);
			rightPinAnchorPane.setTranslateX(rowWeight);
			                                                 
			// Right pins go in column maxHVpinCnt+2, span two columns and are pushed to the right
			// edge of their cell.
			mainGrid.add(rightPinAnchorPane, maxHVpinCnt+2, cnt);

			GridPane.setRowSpan(rightPinAnchorPane, 1);
			GridPane.setColumnSpan(rightPinAnchorPane, 2);
			GridPane.setHalignment(rightPinAnchorPane, HPos.RIGHT);

			QfpPinModel model = (QfpPinModel)viewModel.getPinModel(pinIndex.toString());

			if (model != null)
			{
				qfpRightPinView.createBinding(model);
				pinIndex--;
			}
		}

		// TOP Pin
		pinIndex = pinIndex+rightpinCnt+toppinCnt;
		for (Integer cnt = 2; cnt <= toppinCnt + 1; cnt++) 
		{
			if (pinIndex > totalpinCnt)
			{
				pinIndex = toppinCnt;
			}
						
			QfpRightPinView qfpRightPinView = new QfpRightPinView(this);
			AnchorPane rightPinAnchorPane = qfpRightPinView.CreateRightPinViewContent();

			// Top pins reuse the right pin view turned by -90 degrees, in row 0 spanning two rows.
			rightPinAnchorPane.setTranslateX(-rowWeight);
			rightPinAnchorPane.setTranslateY((-rowWeight*0.5)+(-hvgap*0.5));
			rightPinAnchorPane.setRotate(-90);

			mainGrid.add(rightPinAnchorPane, cnt, 0);

			GridPane.setRowSpan(rightPinAnchorPane, 2);
			GridPane.setColumnSpan(rightPinAnchorPane, 1);
			GridPane.setValignment(rightPinAnchorPane, VPos.CENTER);

			QfpPinModel model = (QfpPinModel)viewModel.getPinModel(pinIndex.toString());

			if (model != null)
			{
				qfpRightPinView.createBinding(model);
				pinIndex--;
			}
		}

		//inner rect
		innerRect.setX(qfpModel.getColumns()*rowWeight);
		innerRect.setWidth(qfpModel.getColumns()*rowWeight+hvgap*(qfpModel.getColumns()-1));
		innerRect.setY(qfpModel.getRows()*rowWeight);
		innerRect.setHeight(qfpModel.getRows()*rowWeight+hvgap*(qfpModel.getRows()-1));
		GridPane.setRowIndex(innerRect, 2);
		GridPane.setColumnIndex(innerRect, 2);
		GridPane.setRowSpan(innerRect, qfpModel.getRows());
		GridPane.setColumnSpan(innerRect, qfpModel.getColumns());
		
		//outer rect
		outRect.setX((qfpModel.getColumns()+2)*rowWeight);
		outRect.setWidth((qfpModel.getColumns()+2)*rowWeight+hvgap*(qfpModel.getColumns()+1));
		outRect.setY((qfpModel.getRows()+2)*rowWeight);
		outRect.setHeight((qfpModel.getRows()+2)*rowWeight+hvgap*(qfpModel.getRows()));
		GridPane.setRowIndex(outRect, 1);
		GridPane.setColumnIndex(outRect, 1);
		GridPane.setRowSpan(outRect, qfpModel.getRows()+2);
		GridPane.setColumnSpan(outRect, qfpModel.getColumns()+2);

		// The marker radius is the inner width per column, minus a shrink that grows as the pin
		// count falls. With 10 columns and a width of 269: 26.9 at 20 or more pins, and
		// 26.9-10=16.9 for 11 to 15. getColumns()/2 is integer division.
		if (maxHVpinCnt >= 20)
		{
			pinCircle.setRadius(innerRect.getWidth()/qfpModel.getColumns());
		} 
		else if (maxHVpinCnt < 20 && maxHVpinCnt > 15)
		{
			pinCircle.setRadius(innerRect.getWidth()/qfpModel.getColumns()-qfpModel.getColumns()/2);
		}
		else if (maxHVpinCnt <= 15 && maxHVpinCnt > 10)
		{
			pinCircle.setRadius(innerRect.getWidth()/qfpModel.getColumns()-qfpModel.getColumns());
		}
		else if (maxHVpinCnt <= 10 && maxHVpinCnt > 5)
		{
			pinCircle.setRadius(innerRect.getWidth()/qfpModel.getColumns()-qfpModel.getColumns()*1.5);
		}
		else
		{
			pinCircle.setRadius(innerRect.getWidth()/qfpModel.getColumns()-qfpModel.getColumns()*4);
		}
		GridPane.setColumnSpan(pinCircle, qfpModel.getColumns());
		GridPane.setRowSpan(pinCircle, qfpModel.getRows());
		
		// The marker goes to the corner cell named by the layout mark, aligned toward that corner.
		// Each range of maxHVpinCnt then applies its own fixed translate values.
		switch (layoutMark)
		{
		case TOP_LEFT :
			GridPane.setRowIndex(pinCircle, 2);
			GridPane.setColumnIndex(pinCircle, 2);
			GridPane.setHalignment(pinCircle, HPos.LEFT);
			GridPane.setValignment(pinCircle, VPos.TOP);
			break;
		case BOTTOM_LEFT:
			GridPane.setRowIndex(pinCircle, qfpModel.getRows()-3);
			GridPane.setColumnIndex(pinCircle, 2);
			if (maxHVpinCnt < 5)
			{
				pinCircle.setTranslateY(rowWeight-6.5);
			}
			else if (maxHVpinCnt == 5)
			{
				pinCircle.setTranslateY(rowWeight-26);
			}
			else if (maxHVpinCnt == 6)
			{
				pinCircle.setTranslateY(rowWeight-52);
			}
			else if (maxHVpinCnt < 16)
			{
				pinCircle.setTranslateY(-rowWeight*2-195);
			}
			else if (maxHVpinCnt < 26)
			{
				pinCircle.setTranslateY(-rowWeight*2-208);
			}
			else if (maxHVpinCnt < 38)
			{
				pinCircle.setTranslateY(-rowWeight*2-215.8);
			}
			else
			{
				pinCircle.setTranslateY(-rowWeight*2-224.9);
			}
			
			GridPane.setHalignment(pinCircle, HPos.LEFT);
			GridPane.setValignment(pinCircle, VPos.BOTTOM);
			break;
		case BOTTOM_RIGHT :
			GridPane.setRowIndex(pinCircle, qfpModel.getRows()-3);
			GridPane.setColumnIndex(pinCircle, qfpModel.getColumns()+3);
			if (maxHVpinCnt < 5)
			{
				pinCircle.setTranslateY(rowWeight-3.25);
				pinCircle.setTranslateX(-rowWeight*2-208);
			}
			else if (maxHVpinCnt == 5)
			{
				pinCircle.setTranslateY(rowWeight-26);
				pinCircle.setTranslateX(-rowWeight*2-208);
			}
			else if (maxHVpinCnt == 6)
			{
				pinCircle.setTranslateY(-rowWeight*0.25-26);
				pinCircle.setTranslateX(-rowWeight*2-208);
			}
			else if (maxHVpinCnt < 16)
			{
				pinCircle.setTranslateY(-rowWeight*2-198.9);
				pinCircle.setTranslateX(-rowWeight*2.5-208);
			}
			else if (maxHVpinCnt < 26)
			{
				pinCircle.setTranslateY(-rowWeight*2-208);
				pinCircle.setTranslateX(-rowWeight*2.83-208);
			}
			else if (maxHVpinCnt < 38)
			{
				pinCircle.setTranslateY(-rowWeight*2-215.8);
				pinCircle.setTranslateX(-rowWeight*3.25-208);
			}
			else
			{
				pinCircle.setTranslateY(-rowWeight*2-224.9);
				pinCircle.setTranslateX(-rowWeight*3.5-208);
			}
			
			GridPane.setHalignment(pinCircle, HPos.RIGHT);
			GridPane.setValignment(pinCircle, VPos.BOTTOM);
			break;
		default :
		case TOP_RIGHT :
			GridPane.setRowIndex(pinCircle, 2);
			GridPane.setColumnIndex(pinCircle, qfpModel.getColumns()-2);
			if (maxHVpinCnt < 5)
			{
				pinCircle.setTranslateX(rowWeight-26);
			}
			else if (maxHVpinCnt == 5)
			{
				pinCircle.setTranslateX(-rowWeight*0.3-18.2);
			}
			else if (maxHVpinCnt < 16)
			{
				pinCircle.setTranslateX(-rowWeight*2-208);
			}
			else if (maxHVpinCnt < 26)
			{
				pinCircle.setTranslateX(-rowWeight*2.63-208);
			}
			else if (maxHVpinCnt < 38)
			{
				pinCircle.setTranslateX(-rowWeight*3-208);
			}
			else
			{
				pinCircle.setTranslateX(-rowWeight*3.3-208);
			}
			GridPane.setHalignment(pinCircle, HPos.RIGHT);
			GridPane.setValignment(pinCircle, VPos.TOP);
			break;
		
		}
		
		// Label font sizes, offsets and the logo row are chosen by pin-count ranges: above 35,
		// above 12, above 6, and the rest. For example, with an inner width of 269 and 10 pins,
		// the font size is 269*0.06, about 16.1.
		double deviceFontSize = 0.0;
		double deviceTranslateY = 0.0;
		double partFontSize = 0.0;
		double partTranslateY = 0.0;
		int logoRowIndex = 0;

		if (maxHVpinCnt > 35)
		{
			deviceFontSize = innerRect.getWidth()*0.04f;
			deviceTranslateY = 0;
			partFontSize = innerRect.getWidth()*0.04f;
			partTranslateY = rowWeight*qfpModel.getRows()/2*0.25f;
			// Truncated to int. For 40 rows: 20-10=10.
			logoRowIndex = (int)(qfpModel.getRows()/2-((qfpModel.getRows()/2)*0.5f));
		}
		else if (maxHVpinCnt > 12)
		{
			deviceFontSize = innerRect.getWidth()*0.04f;
			deviceTranslateY = 0;
			partFontSize = innerRect.getWidth()*0.04f;
			partTranslateY = rowWeight*2;
			logoRowIndex = qfpModel.getRows()/2-4;
		}
		else if (maxHVpinCnt > 6)
		{
			deviceFontSize = innerRect.getWidth()*0.06f;
			deviceTranslateY = 0;
			partFontSize = innerRect.getWidth()*0.06f;
			partTranslateY = rowWeight*1;
			logoRowIndex = qfpModel.getRows()/2-2;
		}
		else
		{
			deviceFontSize = innerRect.getWidth()*0.08f;
			deviceTranslateY = rowWeight;
			partFontSize = innerRect.getWidth()*0.08f;
			partTranslateY = rowWeight*1.75;
			logoRowIndex = qfpModel.getRows()/2;
		}


		//device information
		deviceName.setText(viewModel.getDeviceInfo().getDevName());
		// The text colour is bound rather than copied, so later changes to the model's colour
		// property recolour the label.
		deviceName.textFillProperty().bind(viewModel.deviceNumberColorProperty());
		deviceName.setFont(Font.font (null, FontWeight.BOLD, deviceFontSize));
		
		deviceName.setTranslateY(deviceTranslateY);
		// The device and part labels share rows getRows()/2 onward and the inner columns. Only
		// their vertical offsets keep them apart.
		GridPane.setRowIndex(deviceName, qfpModel.getRows()/2);
		GridPane.setRowSpan(deviceName, qfpModel.getRows()/2);
		GridPane.setValignment(deviceName, VPos.CENTER);
		GridPane.setColumnIndex(deviceName, 2);
		GridPane.setColumnSpan(deviceName, qfpModel.getColumns());
		GridPane.setHalignment(deviceName, HPos.CENTER);
		
		//part information
		partName.setText(viewModel.getDeviceInfo().getDevPartNum());
		partName.textFillProperty().bind(viewModel.partNumberColorProperty());
		partName.setFont(Font.font (null, FontWeight.BOLD, partFontSize));
		
		partName.setTranslateY(partTranslateY);
		GridPane.setRowIndex(partName, qfpModel.getRows()/2);
		GridPane.setRowSpan(partName, qfpModel.getRows()/2);
		GridPane.setColumnIndex(partName, 2);
		GridPane.setColumnSpan(partName, qfpModel.getColumns());
		GridPane.setHalignment(partName, HPos.CENTER);
		

		//Logo
		logoVB.setImage(new Image("res/VelratorLogo.png"));
		logoVB.setFitHeight(innerRect.getHeight()*0.6f);
		logoVB.setFitWidth(innerRect.getWidth()*0.6f);

		GridPane.setRowIndex(logoVB, logoRowIndex);
		GridPane.setColumnIndex(logoVB, 2);
		GridPane.setRowSpan(logoVB, qfpModel.getRows()/2);
		GridPane.setColumnSpan(logoVB, qfpModel.getColumns());
		GridPane.setHalignment(logoVB, HPos.CENTER);
	}
}
