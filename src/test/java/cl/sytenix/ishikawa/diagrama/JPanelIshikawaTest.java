/*
 * Drives the editing window as a user would, through Pantalla: adding rows, typing in fields,
 * selecting and deleting rows, and moving on with Siguiente. Each test starts the program afresh
 * and disposes every window afterwards, checking results on screen and through
 * obtenerDiagramaGenerado, which turns the panel's list of characteristics into a tree.
 */
package cl.sytenix.ishikawa.diagrama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cl.sytenix.ishikawa.to.Caracteristicas;
import cl.sytenix.ishikawa.util.IshikawaConverter;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The jobs of the program's window, from Test's start.
 */
public class JPanelIshikawaTest
{
	private JFrame frame;

	@Before
	public void iniciar() throws Exception
	{
		frame = Pantalla.iniciar();
	}

	@After
	public void cerrar()
	{
		Pantalla.cerrar();
	}

	/**
	 * Only showing rows count, because buscar filters on isShowing.
	 */
	private List<FilaCaracteristica> filas()
	{
		return Pantalla.buscar(frame, FilaCaracteristica.class);
	}

	private FilaCaracteristica agregarFila(String... valores) throws Exception
	{
		return Pantalla.agregarFila(frame, valores);
	}

	/**
	 * Collects the texts of every showing JLabel below raiz, used to find titles and column
	 * headers.
	 */
	private List<String> textos(java.awt.Container raiz)
	{
		List<String> textos = new ArrayList<String>();
		for (JLabel label : Pantalla.buscar(raiz, JLabel.class))
			textos.add(label.getText());
		return textos;
	}

	@Test
	public void arrancaConDialogoYVentana()
	{
		// A null root makes buscar look at all windows, which finds the dialog the program opens
		// beside its main frame.
		JDialog dialogo = Pantalla.buscar(null, JDialog.class).get(0);
		assertTrue(textos(dialogo).contains("DIAGRAMA ISHIKAWA: Diagrama 2"));
		assertTrue(textos(frame).containsAll(List.of("DIAGRAMA ISHIKAWA: Diagrama", "Causa 1", "Causa 2", "Causa 3", "Accion")));
		List<String> botones = new ArrayList<String>();
		for (javax.swing.JButton boton : Pantalla.buscar(frame, javax.swing.JButton.class))
			botones.add(boton.getText());
		assertTrue(botones.containsAll(List.of("Agregar", "Eliminar", "Siguiente")));
	}

	@Test
	public void agregarRechazaVaciosYRepetidos() throws Exception
	{
		// The new row stays empty, so the next Agregar is refused with the empty-data message and
		// no second row appears.
		agregarFila();
		Pantalla.presionar(frame, "Agregar");
		assertEquals("No se puede tener datos vacios", Pantalla.responder(JOptionPane.OK_OPTION));
		assertEquals(1, filas().size());
		// Typing A into every field fills the only row, so the next Agregar gets past the empty
		// check.
		for (JTextField campo : Pantalla.buscar(frame, JTextField.class))
			Pantalla.escribir(campo, "A");
		// This second row equals the first, so the following Agregar is refused as repeated and
		// the count stays at two.
		agregarFila("A", "A", "A", "A");
		Pantalla.presionar(frame, "Agregar");
		assertEquals("Existen filas repetidas", Pantalla.responder(JOptionPane.OK_OPTION));
		assertEquals(2, filas().size());
	}

	@Test
	public void escribirCambiaLaCaracteristica() throws Exception
	{
		FilaCaracteristica fila = agregarFila("A", "B", "C", "D");
		// Index 1 is causa 2, since fields are added in the order causa 1, causa 2, causa 3,
		// accion; each edit fires the listener that copies all four fields into the
		// characteristic.
		Pantalla.escribir(Pantalla.buscar(fila, JTextField.class).get(1), "X");
		Caracteristicas caracteristica = fila.getCaracteristica();
		assertEquals("A-X-C-D", caracteristica.getCausa1() + "-" + caracteristica.getCausa2() + "-"
				+ caracteristica.getCausa3() + "-" + caracteristica.getAccion());
		JPanelIshikawa panel = Pantalla.buscar(frame, JPanelIshikawa.class).get(0);
		// The edit must also reach the generated tree: the first causa 2 under branch A is now X.
		assertEquals("X", panel.obtenerDiagramaGenerado().buscarRama("A").getListaDeNodosHijos().get(0).getDescripcion());
	}

	@Test
	public void marcarTodasYEliminarMarcadas() throws Exception
	{
		// With no row selected, Eliminar only shows a warning.
		Pantalla.presionar(frame, "Eliminar");
		assertEquals("Debe seleccionar al menos una fila.", Pantalla.responder(JOptionPane.OK_OPTION));
		FilaCaracteristica primera = agregarFila("A", "B", "C", "D");
		FilaCaracteristica segunda = agregarFila("E", "F", "G", "H");
		// The select-all check comes before the row checks; clicking it twice marks and then
		// clears every row.
		JCheckBox marcarTodos = Pantalla.buscar(frame, JCheckBox.class).get(0);
		marcarTodos.doClick();
		assertTrue(primera.getSeleccionFila().isSelected() && segunda.getSeleccionFila().isSelected());
		marcarTodos.doClick();
		assertFalse(primera.getSeleccionFila().isSelected() || segunda.getSeleccionFila().isSelected());

		// Only the first row is marked, so after confirming, just the second remains and
		// buscarRama finds no branch A.
		primera.getSeleccionFila().doClick();
		Pantalla.presionar(frame, "Eliminar");
		assertTrue(Pantalla.responder(JOptionPane.YES_OPTION).startsWith("Eliminar las acciones marcadas"));
		assertEquals(List.of(segunda), filas());
		JPanelIshikawa panel = Pantalla.buscar(frame, JPanelIshikawa.class).get(0);
		assertNull(panel.obtenerDiagramaGenerado().buscarRama("A"));
	}

	@Test
	public void eliminarFilaRepetidaDejaLaOriginal() throws Exception
	{
		// Two equal rows are added and only the second is deleted; editing the survivor's accion
		// afterwards must show in the tree, which has to convert back to exactly its
		// characteristic.
		FilaCaracteristica original = agregarFila("A", "B", "C", "D");
		agregarFila("A", "B", "C", "D").getSeleccionFila().doClick();
		Pantalla.presionar(frame, "Eliminar");
		Pantalla.responder(JOptionPane.YES_OPTION);
		Pantalla.escribir(Pantalla.buscar(original, JTextField.class).get(3), "X");
		JPanelIshikawa panel = Pantalla.buscar(frame, JPanelIshikawa.class).get(0);
		assertEquals(List.of(original.getCaracteristica()), IshikawaConverter.nodoToCaracteristicas(panel.obtenerDiagramaGenerado()));
	}

	@Test
	public void siguienteAbreElDiagramaGenerado() throws Exception
	{
		// With no rows, Siguiente opens no other frame.
		Pantalla.presionar(frame, "Siguiente");
		assertEquals(List.of(frame), Pantalla.buscar(null, JFrame.class));
		// Only three values are typed, so accion stays empty and Siguiente is refused with the
		// empty-data message.
		FilaCaracteristica fila = agregarFila("A", "B", "C");
		Pantalla.presionar(frame, "Siguiente");
		assertEquals("No se puede tener datos vacios", Pantalla.responder(JOptionPane.OK_OPTION));
		assertEquals(List.of(frame), Pantalla.buscar(null, JFrame.class));

		Pantalla.escribir(Pantalla.buscar(fila, JTextField.class).get(3), "D");
		// Once the row is complete, Siguiente hides this frame and shows a new one with the same
		// title and no characteristic list, whose tree gives back exactly the typed row.
		Pantalla.presionar(frame, "Siguiente");
		assertFalse(frame.isShowing());
		JFrame segundo = Pantalla.buscar(null, JFrame.class).get(0);
		assertTrue(textos(segundo).contains("DIAGRAMA ISHIKAWA: Diagrama"));
		assertTrue(Pantalla.buscar(segundo, ListadoCaracteristicas.class).isEmpty());
		JPanelIshikawa panel = Pantalla.buscar(segundo, JPanelIshikawa.class).get(0);
		assertEquals(List.of(fila.getCaracteristica()), IshikawaConverter.nodoToCaracteristicas(panel.obtenerDiagramaGenerado()));
	}
}
