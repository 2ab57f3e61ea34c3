/*
 * comprobarVacios is true when any field of any row is empty and false for no rows;
 * comprobarRepetidos needs all four columns equal, wherever the rows stand.
 */
package cl.sytenix.ishikawa.util;

import static cl.sytenix.ishikawa.util.IshikawaConverterTest.filas;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UtilitariosTest
{
	@Test
	public void vaciosVeCualquierCampoVacio()
	{
		assertFalse(Utilitarios.comprobarVacios(filas()));
		assertFalse(Utilitarios.comprobarVacios(filas("A-B-C-D")));
		assertTrue(Utilitarios.comprobarVacios(filas("A-B-C-D", "A-B-C-")));
		assertTrue(Utilitarios.comprobarVacios(filas("-B-C-D")));
	}

	@Test
	public void repetidosSoloConLasCuatroColumnasIguales()
	{
		assertFalse(Utilitarios.comprobarRepetidos(filas("A-B-C-D", "A-B-C-X")));
		assertTrue(Utilitarios.comprobarRepetidos(filas("A-B-C-D", "G-H-I-J", "A-B-C-D")));
	}
}
