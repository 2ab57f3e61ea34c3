package cl.sytenix.ishikawa.diagrama;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.text.JTextComponent;

/**
 * Drives the program's windows from the tests: starts Test, clicks, types and answers its dialogs.
 */
final class Pantalla
{
	private Pantalla()
	{

	}

	/** Starts the program as its main does and returns the frame that is showing. */
	static JFrame iniciar() throws Exception
	{
		cl.sytenix.ishikawa.test.Test.main(null);
		esperar();
		return buscar(null, JFrame.class).get(0);
	}

	/** Waits until the event queue has run all that was queued before. */
	static void esperar() throws Exception
	{
		// An empty task run with invokeAndWait returns only after every event queued before it,
		// including pending clicks and repaints.
		EventQueue.invokeAndWait(new Runnable()
		{
			public void run()
			{

			}
		});
	}

	/** The showing components of a type below raiz, or the showing windows when raiz is null. */
	static <T> List<T> buscar(Container raiz, Class<T> tipo)
	{
		List<T> respuesta = new ArrayList<T>();
		Component[] hijos = raiz == null ? Window.getWindows() : raiz.getComponents();
		for (Component hijo : hijos)
		{
			if (hijo.isShowing() && tipo.isInstance(hijo))
				respuesta.add(tipo.cast(hijo));
			// The search also descends into matching containers and into hidden ones, whose
			// children then fail isShowing.
			if (hijo instanceof Container)
				respuesta.addAll(buscar((Container) hijo, tipo));
		}
		return respuesta;
	}

	/** Clicks a button; one that opens a modal dialog leaves it open for responder. */
	static void presionar(Container raiz, String texto) throws Exception
	{
		for (final AbstractButton boton : buscar(raiz, AbstractButton.class))
			if (texto.equals(boton.getText()))
				EventQueue.invokeLater(new Runnable()
				{
					public void run()
					{
						boton.doClick();
					}
				});
		esperar();
	}

	static void escribir(final JTextComponent campo, final String texto) throws Exception
	{
		EventQueue.invokeAndWait(new Runnable()
		{
			public void run()
			{
				campo.setText(texto);
			}
		});
	}

	/** Clicks Agregar and types the values into the new row's fields. */
	static FilaCaracteristica agregarFila(Container frame, String... valores) throws Exception
	{
		presionar(frame, "Agregar");
		List<FilaCaracteristica> filas = buscar(frame, FilaCaracteristica.class);
		// The new row is the last one found. Its fields come in column order, and values beyond
		// those given are left untouched.
		List<JTextComponent> campos = buscar(filas.get(filas.size() - 1), JTextComponent.class);
		for (int i = 0; i < valores.length; i++)
			escribir(campos.get(i), valores[i]);
		return filas.get(filas.size() - 1);
	}

	/** Answers the open message dialog with valor and returns its message; null if none opened. */
	static String responder(final int valor) throws Exception
	{
		// This polls for up to 100 tries of 50 ms each and answers only the first pane found.
		for (int intento = 0; intento < 100; intento++)
		{
			for (final JOptionPane pregunta : buscar(null, JOptionPane.class))
			{
				EventQueue.invokeAndWait(new Runnable()
				{
					public void run()
					{
						// Setting the value closes the dialog that showMessageDialog or
						// showConfirmDialog opened, as a click would.
						pregunta.setValue(valor);
					}
				});
				esperar();
				return pregunta.getMessage().toString();
			}
			Thread.sleep(50);
		}
		return null;
	}

	static void cerrar()
	{
		// Every window is disposed so that the next test's searches see only its own windows.
		for (Window ventana : Window.getWindows())
			ventana.dispose();
	}
}
