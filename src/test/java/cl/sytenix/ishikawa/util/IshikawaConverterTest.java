/*
 * Builds rows from dash-joined strings and checks that caracteristicasToNodo merges rows sharing
 * leading causes into one tree, and that nodoToCaracteristicas gives the same rows back in the
 * same order.
 */
package cl.sytenix.ishikawa.util;

import static org.junit.Assert.assertEquals;

import cl.sytenix.ishikawa.to.Caracteristicas;
import cl.sytenix.ishikawa.to.IshikawaNodo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class IshikawaConverterTest
{
	/** Rows built from dash-joined causes and action, e.g. "A-B-C-D". */
	public static List<Caracteristicas> filas(String... textos)
	{
		List<Caracteristicas> filas = new ArrayList<Caracteristicas>();
		for (String texto : textos)
		{
			// A limit of -1 keeps trailing empty strings, so "A-B-C-" yields four parts with an
			// empty accion; fewer than three dashes throws ArrayIndexOutOfBoundsException.
			String[] partes = texto.split("-", -1);
			Caracteristicas fila = new Caracteristicas();
			fila.setCausa1(partes[0]);
			fila.setCausa2(partes[1]);
			fila.setCausa3(partes[2]);
			fila.setAccion(partes[3]);
			filas.add(fila);
		}
		return filas;
	}

	@Test
	public void filasConCausasComunesSeUnenEnUnaRamaYVuelven()
	{
		List<Caracteristicas> filas = filas("A-B-C-D", "A-B-C-X", "A-B-E-F", "A-K-L-M", "G-H-I-J");
		IshikawaNodo arbol = IshikawaConverter.caracteristicasToNodo(filas, "Titulo");

		assertEquals("Titulo", arbol.getDescripcion());
		assertEquals(2, arbol.getListaDeNodosHijos().size());
		IshikawaNodo a = arbol.buscarRama("A");
		assertEquals(2, a.getListaDeNodosHijos().size());
		IshikawaNodo b = a.buscarRama("B");
		assertEquals(2, b.getListaDeNodosHijos().size());
		// Actions become nodes too: C holds D and X, and X sits at level 4 below the title, A, B
		// and C.
		assertEquals(2, b.buscarRama("C").getListaDeNodosHijos().size());
		assertEquals(4, b.buscarRama("C").buscarRama("X").getNivel());
		assertEquals(filas, IshikawaConverter.nodoToCaracteristicas(arbol));
	}
}
