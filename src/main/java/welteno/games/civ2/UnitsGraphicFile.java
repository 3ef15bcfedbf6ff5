/*
 * Loads a sprite sheet image and cuts single unit pictures from it by index. A console main loads
 * a sheet and shows it in a JFrameUnit window.
 */
package welteno.games.civ2;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.imageio.ImageIO;

public class UnitsGraphicFile {
	/*
	 * Units file contains 63 units .GIF files in one  .GIF.
	 */
	public static final int MIN_UNIT = 0;
	public static final int MAX_UNIT = 62;
	private static final int ROW_SIZE = 9; 
	private static final int COLUMN_SIZE = 7; 
	private static final int X_SIZE = 65;
	private static final int Y_SIZE = 50;
	private BufferedImage units;
	
	public UnitsGraphicFile(File f) throws FileNotFoundException, IOException {
		units = ImageIO.read(f);
	}
	
	public Image getAll() {
		return units;
	}
	
	/**
	 * Index i sits at column i%9 and row i/9. x steps by 65 and y by 49, and each cut is 66 by 50,
	 * so neighbours overlap by one pixel. For i = 10: column 1, row 1, origin (65, 49).
	 */
	public Image get(int i) {
		if (i >= MIN_UNIT && i <= MAX_UNIT)
			return units.getSubimage((i%ROW_SIZE) * X_SIZE, (i/ROW_SIZE) * (Y_SIZE-1), X_SIZE + 1, Y_SIZE);
		else
			throw new AssertionError();
	}
		
	public static void main(String[] args) {
		// Executes test
		System.out.println("Test function for Civ2Data class - Civ2 PBEM Diplomacy");
		System.out.println("By Sam Placeholder - Exampleville 2002");
		System.out.println("Please select a option");
		System.out.println("1.- Read a Units file and then draw it");

		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		String name;
		try	{
			// read returns one character code, matched against '1'; any other option does nothing.
			final int option = input.read();
			switch(option){
				case '1':{
					System.out.println("Enter the file name (GIF format, please!)");
					// The first readLine takes the rest of the line holding the option character;
					// the second reads the file name.
					name = input.readLine();
					name = input.readLine();
					UnitsGraphicFile units = new UnitsGraphicFile(new File(name));
					JFrameUnit window = new JFrameUnit(units); 
					// Sizes the window to one cut sprite plus a margin on each side.
					window.setSize(X_SIZE + 1 + 2 * JFrameUnit.MARGIN, Y_SIZE + 2 * JFrameUnit.MARGIN);
					window.show();
					System.out.println("Terminate the process when you want!");
				}
			}
		}
		catch(FileNotFoundException e){
			System.out.println(e);
		}
		catch (IOException e) {
			System.out.println(e);
		}
		catch (Exception e) {
			System.out.println(e);
		}
	}
}
