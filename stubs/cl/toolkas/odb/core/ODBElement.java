// Stand-in for the outside object-database library cl.toolkas.odb (served by no registry): only
// the members this project calls, kept in memory.
package cl.toolkas.odb.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One stored object: its attributes and its groups of referenced elements.
 */
public class ODBElement
{
	private final String descriptor;
	private final Map<String, String> atributos = new HashMap<String, String>();
	private final Map<String, List<ODBElement>> grupos = new HashMap<String, List<ODBElement>>();
	/** The class the element was persisted from, so a group can make the objects again. */
	private Class<?> clase;

	public ODBElement(String descriptor)
	{
		this.descriptor = descriptor;
	}

	public void setAttribute(String nombre, int valor)
	{
		atributos.put(nombre, String.valueOf(valor));
	}

	public void setAttribute(String nombre, String valor)
	{
		atributos.put(nombre, valor);
	}

	public int getAttributeAsInt(String nombre, int defecto)
	{
		String valor = atributos.get(nombre);
		return valor == null ? defecto : Integer.parseInt(valor);
	}

	public String getAttribute(String nombre, String defecto)
	{
		String valor = atributos.get(nombre);
		return valor == null ? defecto : valor;
	}

	public void addReferencesGroup(String grupo, String descriptor, List<? extends ODBPersistent> objetos, ODBContext ctx)
			throws ODBException
	{
		List<ODBElement> elementos = new ArrayList<ODBElement>();
		for (ODBPersistent objeto : objetos)
		{
			ODBElement elemento = objeto.persist(ctx);
			elemento.clase = objeto.getClass();
			elementos.add(elemento);
		}
		grupos.put(grupo, elementos);
	}

	@SuppressWarnings("unchecked")
	public <T> void getReferencesGroup(String grupo, List<T> destino, ODBContext ctx) throws ODBException
	{
		List<ODBElement> elementos = grupos.get(grupo);
		if (elementos != null)
			for (ODBElement elemento : elementos)
			{
				try
				{
					ODBPersistent objeto = (ODBPersistent) elemento.clase.getDeclaredConstructor().newInstance();
					objeto.restore(elemento, ctx);
					destino.add((T) objeto);
				}
				catch (ReflectiveOperationException e)
				{
					throw new ODBException("No se puede crear " + elemento.descriptor, e);
				}
			}
	}
}
