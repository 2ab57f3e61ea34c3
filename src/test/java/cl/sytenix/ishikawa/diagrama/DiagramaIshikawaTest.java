/*
 * Checks the drawing through the running program: each test starts it with Pantalla, adds rows
 * with Agregar and reads back what DiagramaIshikawa drew. Labels are found by probing
 * getToolTipText over the panel, which works because paintComponent rebuilds the label list on
 * each repaint.
 */
package cl.sytenix.ishikawa.diagrama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cl.sytenix.ishikawa.util.ConstantesCalculo;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The drawing of the diagram, from Test's start.
 */
public class DiagramaIshikawaTest
{
	private JFrame frame;
	private DiagramaIshikawa diagrama;

	@Before
	public void iniciar() throws Exception
	{
		frame = Pantalla.iniciar();
		diagrama = Pantalla.buscar(frame, DiagramaIshikawa.class).get(0);
	}

	@After
	public void cerrar()
	{
		Pantalla.cerrar();
	}

	/** Once the screen is repainted, finds each label drawn by its tooltip: its full text and place. */
	private Map<String, Point> etiquetas() throws Exception
	{
		// Lets queued repaints run first, since the label list is only refreshed inside
		// paintComponent.
		Pantalla.esperar();
		Map<String, Point> etiquetas = new LinkedHashMap<String, Point>();
		for (int x = 0; x < diagrama.getWidth(); x += 2)
			for (int y = 0; y < diagrama.getHeight(); y += 2)
			{
				// Every second pixel is probed and only the first hit per text is kept, so each
				// point lies in the label's leftmost probed column.
				String texto = diagrama.getToolTipText(new MouseEvent(diagrama, MouseEvent.MOUSE_MOVED, 0, 0, x, y, 0, false));
				if (texto != null && !etiquetas.containsKey(texto))
					etiquetas.put(texto, new Point(x, y));
			}
		return etiquetas;
	}

	@Test
	public void dibujaCadaCausaConSuTextoCompleto() throws Exception
	{
		String largo = "Una causa con un nombre muy largo";
		Pantalla.agregarFila(frame, "A", "B", "C", "D");
		Pantalla.agregarFila(frame, "A", "B", "E", "F");
		Pantalla.agregarFila(frame, "G", "H", "I", "J");
		Pantalla.agregarFila(frame, "G", largo, "K", "L");

		Map<String, Point> etiquetas = etiquetas();
		// Actions D, F, J and L never answer a tooltip, and the shared causes A, B and G appear
		// once; the long cause must come back whole.
		assertEquals(Set.of("A", "B", "C", "E", "G", "H", "I", largo, "K"), etiquetas.keySet());
		int medio = diagrama.getHeight()/2;
		// A is branch index 0, so it sits above the spine with its causa 3 row farther out than
		// causa 2; G, index 1, mirrors this below.
		assertTrue(etiquetas.get("A").y < medio && etiquetas.get("C").y < etiquetas.get("B").y);
		assertTrue(etiquetas.get("G").y > medio && etiquetas.get("I").y > etiquetas.get("H").y);
	}

	@Test
	public void creceConLasRamasYEliminarLoVuelveASuTamano() throws Exception
	{
		Dimension inicial = diagrama.getPreferredSize();
		for (int i = 0; i < 12; i++)
			Pantalla.agregarFila(frame, "A", "B", "C" + i, "D");
		etiquetas();
		int paso = (int)(inicial.height*ConstantesCalculo.PORCENTAJE_AUMENTO);
		int crecido = diagrama.getPreferredSize().height - inicial.height;
		// The height grows only in whole steps of PORCENTAJE_AUMENTO times the initial height.
		assertTrue(crecido > 0 && crecido % paso == 0);

		// The first JCheckBox is the select-all one, so this empties the diagram.
		Pantalla.buscar(frame, JCheckBox.class).get(0).doClick();
		Pantalla.presionar(frame, "Eliminar");
		Pantalla.responder(JOptionPane.YES_OPTION);
		assertEquals(inicial, diagrama.getPreferredSize());
	}
}
