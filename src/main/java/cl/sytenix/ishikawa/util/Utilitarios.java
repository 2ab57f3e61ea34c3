/*
 * Validation helpers over rows: one spots rows with an empty field, the other spots rows that
 * appear more than once.
 */
package cl.sytenix.ishikawa.util;

import cl.sytenix.ishikawa.to.Caracteristicas;

import java.util.List;

public final class Utilitarios
{
	private Utilitarios()
	{
		
	}
	
	/**
	 * Returns true as soon as any row has an empty cause or action, and false for an empty list.
	 * Only isEmpty is checked, so a field holding only spaces counts as filled.
	 */
	public static boolean comprobarVacios(List<Caracteristicas> listado)
	{
		boolean respuesta = false;
		for(Caracteristicas fila: listado)
		{
			if(fila.getCausa1().isEmpty())
			{
				respuesta = true;
				break;
			}
			if(fila.getCausa2().isEmpty())
			{
				respuesta = true;
				break;
			}
			if(fila.getCausa3().isEmpty())
			{
				respuesta = true;
				break;
			}
			if(fila.getAccion().isEmpty())
			{
				respuesta = true;
				break;
			}
		}
		return respuesta;
	}
	
	/**
	 * Compares every row with every row, itself included, using equals, so each count is at least
	 * 1 and any count above 1 marks a duplicate. The work grows with the square of the list size,
	 * stops at the first duplicate, and an empty list gives false.
	 */
	public static boolean comprobarRepetidos(List<Caracteristicas> listado)
	{
		boolean respuesta = false;
		int cont; // NOPMD
		for(Caracteristicas fila: listado)
		{
			cont = 0;
			for(Caracteristicas fila2: listado)
			{
				if(fila2.equals(fila))
				{					
					cont++;
				}
			}
			if(cont > 1)
			{
				respuesta = true;
				break;
			}
		}
		return respuesta;			
	}	

}
