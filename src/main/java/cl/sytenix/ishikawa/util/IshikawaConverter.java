/*
 * Converts between a flat list of Caracteristicas rows and a four-level IshikawaNodo tree, in both
 * directions. caracteristicasToNodo merges rows that share leading causes into one branch,
 * matching by description, and adds one action leaf per row. nodoToCaracteristicas walks every
 * path from the root down to depth four and emits one row per action. Levels are 0 for the root, 1
 * to 3 for the causes and 4 for actions.
 */
package cl.sytenix.ishikawa.util;

import cl.sytenix.ishikawa.to.Caracteristicas;
import cl.sytenix.ishikawa.to.IshikawaNodo;

import java.util.ArrayList;
import java.util.List;

public final class IshikawaConverter
{
	private IshikawaConverter()
	{
		
	}
	
	/**
	 * Each row descends from the root through a causa1 match, then a causa2 match, then a causa3
	 * match, and hangs its action there. Where a level has no match, the missing chain is built
	 * under the deepest match. For example, rows (A,B,C,x) and (A,B,D,y) give root, then A, then B
	 * with children C[x] and D[y]. Duplicate rows add duplicate action leaves.
	 */
	public static IshikawaNodo caracteristicasToNodo(List<Caracteristicas> listado, String titulo)
	{
		IshikawaNodo respuesta = new IshikawaNodo();
		respuesta.setDescripcion(titulo);
		respuesta.setNivel(0);
		boolean encontrado = false;
		
		for(Caracteristicas caracteristica: listado)
		{
			// encontrado is reset for each row; it records whether the row has already been placed
			// somewhere below the root.
			encontrado = false;
			for(IshikawaNodo causa1: respuesta.getListaDeNodosHijos())
			{
				if(causa1.getDescripcion().equals(caracteristica.getCausa1()))
				{
					for(IshikawaNodo causa2: causa1.getListaDeNodosHijos())
					{
						if(causa2.getDescripcion().equals(caracteristica.getCausa2()))
						{
							for(IshikawaNodo causa3: causa2.getListaDeNodosHijos())
							{
								if(causa3.getDescripcion().equals(caracteristica.getCausa3()))
								{
									IshikawaNodo accion = new IshikawaNodo();
									accion.setDescripcion(caracteristica.getAccion());
									accion.setNivel(ConstantesCalculo.CONSTANTE_4);
									causa3.getListaDeNodosHijos().add(accion);
									encontrado = true;
									break;
								}
							}
							// Reached once the causa3 loop ends; when no causa3 matched, a new
							// causa3 with the action is added under this causa2.
							if(!encontrado)
							{
								IshikawaNodo accion = new IshikawaNodo();
								accion.setDescripcion(caracteristica.getAccion());
								accion.setNivel(ConstantesCalculo.CONSTANTE_4);
								IshikawaNodo causa3 = new IshikawaNodo();
								causa3.setDescripcion(caracteristica.getCausa3());
								causa3.getListaDeNodosHijos().add(accion);
								causa3.setNivel(ConstantesCalculo.CONSTANTE_3);
								causa2.getListaDeNodosHijos().add(causa3);
								encontrado = true;
								break;
							}
						}
					}
					// When causa1 matched but no causa2 did, a new causa2, causa3 and action chain
					// is added under it, and the break leaves the causa1 loop.
					if(!encontrado)
					{
						IshikawaNodo accion = new IshikawaNodo();
						accion.setDescripcion(caracteristica.getAccion());
						accion.setNivel(ConstantesCalculo.CONSTANTE_4);
						IshikawaNodo causa3 = new IshikawaNodo();
						causa3.setDescripcion(caracteristica.getCausa3());
						causa3.getListaDeNodosHijos().add(accion);
						causa3.setNivel(ConstantesCalculo.CONSTANTE_3);
						IshikawaNodo causa2 = new IshikawaNodo();
						causa2.setDescripcion(caracteristica.getCausa2());
						causa2.getListaDeNodosHijos().add(causa3);
						causa2.setNivel(ConstantesCalculo.CONSTANTE_2);
						causa1.getListaDeNodosHijos().add(causa2);
						encontrado = true;
						break;
					}
				}
			}
			// When no causa1 matched, this call adds a complete new branch under the root.
			creacionNodoCompleto(respuesta, encontrado, caracteristica);
		}
		return respuesta;
	}
	
	/**
	 * Acts only when encontrado is false: it builds a causa1, causa2, causa3 and action chain with
	 * levels 1 to 4 and appends it to the root.
	 */
	private static void creacionNodoCompleto(IshikawaNodo respuesta, boolean encontrado, Caracteristicas caracteristica)
	{
		
		if(!encontrado)
		{
			IshikawaNodo accion = new IshikawaNodo();
			accion.setDescripcion(caracteristica.getAccion());
			accion.setNivel(ConstantesCalculo.CONSTANTE_4);
			IshikawaNodo causa3 = new IshikawaNodo();
			causa3.setDescripcion(caracteristica.getCausa3());
			causa3.getListaDeNodosHijos().add(accion);
			causa3.setNivel(ConstantesCalculo.CONSTANTE_3);
			IshikawaNodo causa2 = new IshikawaNodo();
			causa2.setDescripcion(caracteristica.getCausa2());
			causa2.getListaDeNodosHijos().add(causa3);
			causa2.setNivel(ConstantesCalculo.CONSTANTE_2);
			IshikawaNodo causa1 = new IshikawaNodo();
			causa1.setDescripcion(caracteristica.getCausa1());
			causa1.getListaDeNodosHijos().add(causa2);
			causa1.setNivel(1);
			respuesta.getListaDeNodosHijos().add(causa1);
		}
	}
	
	/**
	 * Emits one row per node found exactly four levels below the root, so a cause without a full
	 * path to that depth yields no rows. Rows follow child-list order; root, A, B with children
	 * C[x] and D[y] gives (A,B,C,x) then (A,B,D,y). A root with no children returns an empty list.
	 */
	public static List<Caracteristicas> nodoToCaracteristicas(IshikawaNodo arbol)
	{
		List<Caracteristicas> respuesta = new ArrayList<Caracteristicas>();
		
		if(arbol.getListaDeNodosHijos().size() > 0)
		{
			for(IshikawaNodo causa1: arbol.getListaDeNodosHijos())
			{
				for(IshikawaNodo causa2: causa1.getListaDeNodosHijos())
				{
					for(IshikawaNodo causa3: causa2.getListaDeNodosHijos())
					{
						for(IshikawaNodo accion: causa3.getListaDeNodosHijos())
						{
							Caracteristicas nuevo = new Caracteristicas();
							nuevo.setCausa1(causa1.getDescripcion());
							nuevo.setCausa2(causa2.getDescripcion());
							nuevo.setCausa3(causa3.getDescripcion());
							nuevo.setAccion(accion.getDescripcion());
							respuesta.add(nuevo);
						}
					}
				}
				
			}
		}		
		return respuesta;
	}

}
