package cl.sytenix.ishikawa.diagrama;

import cl.sytenix.ishikawa.util.ConstantesCalculo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Titulo del diagrama ishikawa
 */
public class TituloDiagrama extends JPanel
{
	private static final long serialVersionUID = 3986669641645818432L;

	private static final String LABEL_TITULO = "DIAGRAMA ISHIKAWA";

	/**
	 * Constructor con las opciones del panel
	 * 
	 * @param dimension
	 * @param titulo con el nombre del diagrama ishikawa
	 */
	public TituloDiagrama(Dimension dimension, String titulo) 
	{				
		setPreferredSize(new Dimension(dimension.width, (int)(dimension.height*ConstantesCalculo.PORCENTAJE_CABECERA)));
		setLayout(new GridLayout(1, 1, 0, 0));
		JPanel cabecera = new JPanel();
		cabecera.setBorder(BorderFactory.createLineBorder(Color.GRAY));
		
		//Calculo de tamaño de la letra
		JLabel tituloCabecera = new JLabel(LABEL_TITULO + ": " + titulo );
		int fuente = ConstantesCalculo.TAMANO_FONT_CABECERA;
		// Shrinks the font one point at a time from 20 until the line height fits half the 5%
		// title band. Example: height 600 gives a 30 px band, so the text height must be at most
		// 15 px. A loop with no lower bound.
		while (tituloCabecera.getFontMetrics(new Font("Couirer new", Font.BOLD,fuente)).getHeight()>(int)((dimension.height*ConstantesCalculo.PORCENTAJE_CABECERA)/ConstantesCalculo.CONSTANTE_2))
			fuente--;
		
		// The font name is passed as written; an unknown family is resolved by AWT to a default
		// font.
		tituloCabecera.setFont(new Font("Couirer new", Font.BOLD,fuente));
		cabecera.add(tituloCabecera,BorderLayout.CENTER);
		add(cabecera);
		
	}// End TituloDiagrama
	
}
