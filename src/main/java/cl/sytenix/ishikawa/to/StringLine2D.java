/*
 * Couples a diagram label with the line of its branch and a rectangle bounding the drawn text. The
 * constructor shortens the label, then sizes the rectangle from the font metrics of the given
 * Graphics2D. dibujarComponentes draws the short label at (x, y) and then the line. It also
 * carries a list of nested StringLine2D entries, which starts empty.
 */
package cl.sytenix.ishikawa.to;

import cl.sytenix.ishikawa.util.ConstantesCalculo;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.List;

public class StringLine2D 
{
	private String labelCorto;
	private String labelCompleto;	
	private int x;
	private int y;
	/**
	 * Kept from construction and used both to size the rectangle and to draw, so the font set at
	 * construction time decides the rectangle's size.
	 */
	private Graphics2D graphics;	
	private Rectangle rectangulo;
	private Line2D.Double rama;
	private List<StringLine2D> listadoCausas3;
	
	public StringLine2D(String labelCompleto, int x, int y, Graphics2D graphics, Line2D.Double rama)
	{
		this.labelCompleto = labelCompleto;		
		this.x = x;
		this.y = y;
		this.graphics = graphics;
		this.rama = rama;
		this.setListadoCausas3(new ArrayList<StringLine2D>());
		// The order matters: generarRectangulo measures labelCorto, so comprobarLabel must set it
		// first.
		comprobarLabel();
		generarRectangulo();
	}
	
	/**
	 * Labels longer than MAX_LARGO_LABEL (25) characters are cut to 25 and given ".." at the end,
	 * so a 30-character label becomes 27 characters; labels of 25 characters or fewer are kept
	 * whole.
	 */
	private void comprobarLabel()
	{
		if(labelCompleto.length() > ConstantesCalculo.MAX_LARGO_LABEL)
		{
			labelCorto = labelCompleto.substring(0, ConstantesCalculo.MAX_LARGO_LABEL);
			labelCorto += ".."; // NOPMD
		}
		else
		{
			labelCorto = labelCompleto;
		}
	}
	
	/**
	 * drawString treats y as the text baseline, so the rectangle's top is y minus the font height
	 * and its width is the pixel width of the short label; for example, x=100, y=50, height 15 and
	 * width 80 give bounds (100, 35, 80, 15).
	 */
	private void generarRectangulo()
	{
		rectangulo = new Rectangle();
		rectangulo.setBounds(x, y - graphics.getFontMetrics().getHeight(), graphics.getFontMetrics().stringWidth(labelCorto),
				graphics.getFontMetrics().getHeight());
	}
	
	public void dibujarComponentes()
	{
		graphics.drawString(labelCorto, x, y);
		graphics.draw(getRama());
	}

	public String getLabelCorto() 
	{
		return labelCorto;
	}

	public void setLabelCorto(String labelCorto)
	{
		this.labelCorto = labelCorto;
	}

	public String getLabelCompleto() 
	{
		return labelCompleto;
	}

	public void setLabelCompleto(String labelCompleto) 
	{
		this.labelCompleto = labelCompleto;
	}

	public int getX() 
	{
		return x;
	}

	/**
	 * Changing x, y or the labels later does not recompute labelCorto or rectangulo; only the
	 * constructor does that.
	 */
	public void setX(int x) 
	{
		this.x = x;
	}

	public int getY() 
	{
		return y;
	}

	public void setY(int y)
	{
		this.y = y;
	}

	public Rectangle getRectangulo()
	{
		return rectangulo;
	}

	public void setRectangulo(Rectangle rectangulo)
	{
		this.rectangulo = rectangulo;
	}

	public Line2D.Double getRama()
	{
		return rama;
	}

	public void setRama(Line2D.Double rama)
	{
		this.rama = rama;
	}

	public List<StringLine2D> getListadoCausas3()
	{
		return listadoCausas3;
	}

	public void setListadoCausas3(List<StringLine2D> listadoCausas3)
	{
		this.listadoCausas3 = listadoCausas3;
	}
	
	
	
	

}
