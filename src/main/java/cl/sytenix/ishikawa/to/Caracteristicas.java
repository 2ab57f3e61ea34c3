/*
 * Holds one row of diagram data: three cause levels and an action, each starting as an empty
 * string. Two rows are equal when all four strings match. Rows are written to and read back from
 * an ODB element under the descriptor name "Caracteristicas", and any attribute missing on restore
 * comes back as an empty string.
 */
package cl.sytenix.ishikawa.to;

import cl.toolkas.odb.core.ODBContext;
import cl.toolkas.odb.core.ODBElement;
import cl.toolkas.odb.core.ODBException;
import cl.toolkas.odb.core.ODBPersistent;

import java.io.Serializable;

public class Caracteristicas implements Serializable, ODBPersistent
{
	private static final long serialVersionUID = -8485075660932099357L;
	private String causa1;
	private String causa2;
	private String causa3;
	private String accion;
	
	public Caracteristicas()
	{
		accion = "";
		causa1 = "";
		causa2 = "";
		causa3 = "";
	}

	/**
	 * Joins the prefix and the four fields, with a space only after the first dash; for example,
	 * idFm "F1" with causes "A", "B", "C" and action "X" gives "F1- A-B-C-X".
	 */
	public String getId(String idFm)
	{
		return idFm + "- " + getCausa1() + "-" + getCausa2() + "-" + getCausa3() + "-" + getAccion();
	}
	
	/**
	 * Returns true only when obj is a Caracteristicas whose four strings each equal this row's;
	 * any other type, including null, gives false.
	 */
	@Override
	public boolean equals(Object obj)
	{
		boolean response = false;
		Caracteristicas param;
		if(obj instanceof Caracteristicas)
		{
			param = (Caracteristicas)obj;
			if(param != null && param.getCausa1().equals(causa1) && param.getCausa2().equals(causa2) && 
					param.getCausa3().equals(causa3) && param.getAccion().equals(accion))
			{
				response = true;
			}
		}
		return response;
	}
	
	/**
	 * Hashes causa1 alone. This stays consistent with equals because equal rows share causa1, but
	 * rows that differ only in lower levels land in the same bucket.
	 */
	@Override
	public int hashCode() 
	{		
		return causa1.hashCode();							
	}

	public String getCausa1() 
	{
		return causa1;
	}

	public void setCausa1(String causa1) 
	{
		this.causa1 = causa1;
	}

	public String getCausa2() 
	{
		return causa2;
	}

	public void setCausa2(String causa2) 
	{
		this.causa2 = causa2;
	}
	

	public String getCausa3() 
	{
		return causa3;
	}

	public void setCausa3(String causa3) 
	{
		this.causa3 = causa3;
	}

	public String getAccion() 
	{
		return accion;
	}

	public void setAccion(String accion) 
	{
		this.accion = accion;
	}

	/**
	 * Stores the four strings as attributes named after their fields; restore reads the same keys,
	 * so the names in both methods must stay in step.
	 */
	public ODBElement persist(ODBContext ctx) throws ODBException 
	{
		ODBElement element = ctx.createElement(getDescriptorName());
		element.setAttribute("causa1", causa1);
	    element.setAttribute("causa2", causa2);
	    element.setAttribute("causa3", causa3);
	    element.setAttribute("accion", accion);
	    return element;
	}

	public String getDescriptorName() 
	{
		return "Caracteristicas"; //$NON-NLS-1$
	}

	/**
	 * Each missing attribute defaults to "", the same as the constructor's starting values.
	 */
	public void restore(ODBElement e, ODBContext ctx) throws ODBException 
	{
		causa1 = e.getAttribute("causa1", ""); //$NON-NLS-1$ //$NON-NLS-2$
		causa2 = e.getAttribute("causa2", ""); //$NON-NLS-1$ //$NON-NLS-2$
		causa3 = e.getAttribute("causa3", ""); //$NON-NLS-1$ //$NON-NLS-2$
		accion = e.getAttribute("accion", ""); //$NON-NLS-1$ //$NON-NLS-2$		
	}

}
