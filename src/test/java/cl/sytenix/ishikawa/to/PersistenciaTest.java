/*
 * Round-trips a three-row tree and a single row through persist and restore, checking that the
 * title, node levels and flattened rows come back equal.
 */
package cl.sytenix.ishikawa.to;

import static org.junit.Assert.assertEquals;

import cl.sytenix.ishikawa.util.IshikawaConverter;
import cl.sytenix.ishikawa.util.IshikawaConverterTest;
import cl.toolkas.odb.core.ODBContext;
import cl.toolkas.odb.core.ODBElement;

import java.util.List;

import org.junit.Test;

public class PersistenciaTest
{
	@Test
	public void arbolYCaracteristicaVuelvenIguales() throws Exception
	{
		ODBContext ctx = new ODBContext();
		List<Caracteristicas> filas = IshikawaConverterTest.filas("A-B-C-D", "A-B-E-F", "G-H-I-J");
		ODBElement elemento = IshikawaConverter.caracteristicasToNodo(filas, "Titulo").persist(ctx);

		IshikawaNodo arbol = new IshikawaNodo();
		arbol.restore(elemento, ctx);
		assertEquals("Titulo", arbol.getDescripcion());
		// E is the causa 3 under A and B, so its level is 3, one per step below the root.
		assertEquals(3, arbol.buscarRama("A").buscarRama("B").buscarRama("E").getNivel());
		assertEquals(filas, IshikawaConverter.nodoToCaracteristicas(arbol));

		Caracteristicas fila = new Caracteristicas();
		fila.restore(filas.get(1).persist(ctx), ctx);
		assertEquals(filas.get(1), fila);
	}
}
