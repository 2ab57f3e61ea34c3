/*
 * Pairs a cause text with a list of third-level cause texts, the list starting empty; it has the
 * same shape as RamaSegundoNivel, but its text field is named causa.
 */
package cl.sytenix.ishikawa.to;

import java.util.ArrayList;
import java.util.List;

public class SegundaRama 
{
	private String causa;
	private List<String> causas3;
	
	public SegundaRama()
	{
		super();
		causas3 = new ArrayList<String>();
	}
	
	public void setCausa(String causa) 
	{
		this.causa = causa;
	}
	public String getCausa()
	{
		return causa;
	}
	public void setCausas3(List<String> causas3)
	{
		this.causas3 = causas3;
	}
	public List<String> getCausas3() 
	{
		return causas3;
	}	
	

}
