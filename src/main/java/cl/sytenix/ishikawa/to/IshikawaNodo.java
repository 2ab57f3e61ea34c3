/*
 * Tree node for the diagram, holding a level number, a description and a list of child nodes; the
 * constructor starts with an empty child list. buscarRama finds a direct child by its description.
 * persist and restore write and read the level and description as attributes, and the children as
 * a reference group of "IshikawaNodo" elements.
 */
package cl.sytenix.ishikawa.to;

import cl.toolkas.odb.core.ODBContext;
import cl.toolkas.odb.core.ODBElement;
import cl.toolkas.odb.core.ODBException;
import cl.toolkas.odb.core.ODBPersistent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IshikawaNodo implements Serializable, ODBPersistent
{
	
	private static final long serialVersionUID = 3717293381211858793L;
	/**
	 * Depth in the tree: IshikawaConverter uses 0 for the root, 1 to 3 for the cause levels and 4
	 * for actions.
	 */
	private int nivel;
	private List<IshikawaNodo> listaDeNodosHijos;
	private String descripcion;

	

	public IshikawaNodo()
	{
		setListaDeNodosHijos(new ArrayList<IshikawaNodo>());
	}
	
	/**
	 * Scans direct children only, not deeper levels, and returns the first whose description
	 * equals nombreNodo, or null if none does. equals is called on nombreNodo, so it must not be
	 * null.
	 */
	public IshikawaNodo buscarRama(String nombreNodo)
	{
		IshikawaNodo respuesta = null;
		for(IshikawaNodo nodo: listaDeNodosHijos)
		{
			if(nombreNodo.equals(nodo.getDescripcion()))
			{
				respuesta = nodo;
				break;
			}
		}
		return respuesta;
	}
	
	public int getNivel()
	{
		return nivel;
	}
	public void setNivel(int nivel)
	{
		this.nivel = nivel;
	}
	/**
	 * Returns the live list, so adding to it changes the tree; IshikawaConverter grows branches
	 * this way.
	 */
	public List<IshikawaNodo> getListaDeNodosHijos() 
	{
		return listaDeNodosHijos;
	}
	public void setListaDeNodosHijos(List<IshikawaNodo> listaDeNodosHijos)
	{
		this.listaDeNodosHijos = listaDeNodosHijos;
	}
	public String getDescripcion()
	{
		return descripcion;
	}
	public void setDescripcion(String descripcion)
	{
		this.descripcion = descripcion;
	}

	public ODBElement persist(ODBContext ctx) throws ODBException 
	{
		ODBElement element = ctx.createElement(getDescriptorName());
		element.setAttribute("nivel", nivel); //$NON-NLS-1$
		element.addReferencesGroup("listaDeNodosHijos", "IshikawaNodo",listaDeNodosHijos,ctx);
		element.setAttribute("descripcion", descripcion); //$NON-NLS-1$
		return element;
	}

	public String getDescriptorName() 
	{
		return "IshikawaNodo"; //$NON-NLS-1$
	}

	/**
	 * Children are read into a fresh list, replacing any held before. A missing level restores as
	 * 0 and a missing description as "".
	 */
	public void restore(ODBElement e, ODBContext ctx) throws ODBException 
	{
		nivel = e.getAttributeAsInt("nivel", 0); //$NON-NLS-1$
		descripcion = e.getAttribute("descripcion", ""); //$NON-NLS-1$ //$NON-NLS-2$
		listaDeNodosHijos = new ArrayList<IshikawaNodo>();
		e.getReferencesGroup("listaDeNodosHijos", listaDeNodosHijos, ctx); //$NON-NLS-1$
		
	}

}
