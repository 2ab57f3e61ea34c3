/*
 * Opens a standalone dialog holding a JPanelIshikawa titled "Diagrama 2", and a full-screen frame
 * holding another JPanelIshikawa with a "Siguiente" button beneath it. Pressing the button asks
 * the frame's diagram for the tree it has produced. When that tree is not null, the first frame is
 * hidden and a second full-screen frame shows a new JPanelIshikawa built from that tree. All of
 * this runs from main on the AWT event thread.
 */
package cl.sytenix.ishikawa.test;

import cl.sytenix.ishikawa.diagrama.JPanelIshikawa;
import cl.sytenix.ishikawa.to.IshikawaNodo;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

public final class Test
{	
	
	private JFrame frame;
	private JFrame frame2;
	private JPanelIshikawa diagrama;
	private JPanelIshikawa diagrama2;
	@SuppressWarnings("unused")
	private JPanel panel;
	private static final int WIDTH = 800;
	private static final int HEIGHT = 600;

	public static void main(String[] args) 
	{
		// Construction is queued on the event dispatch thread so every Swing component is created
		// and shown there.
		EventQueue.invokeLater(new Runnable()
		{
			public void run()
            {
            	new Test();              
            }
        });
	}
	
	private Test()
	{
		// The dialog is built apart from the frame and no close operation is set for it, so it
		// keeps JDialog's default close behaviour.
		JDialog dialogo = new JDialog();
		JPanelIshikawa diagramaDialogo = new JPanelIshikawa("Diagrama 2");
		JPanel panelDialogo = new JPanel();
		panelDialogo.setSize(WIDTH, HEIGHT);
		panelDialogo.add(diagramaDialogo);
		dialogo.setSize(WIDTH, HEIGHT);
		dialogo.add(panelDialogo);		
		dialogo.setVisible(true);
		frame = new JFrame();
		// The frame takes the full screen size, and setResizable(false) keeps it at that size.
		frame.setSize(Toolkit.getDefaultToolkit().getScreenSize());
		frame.setResizable(false);
		// Closing this frame ends the whole JVM, which closes the dialog as well.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		panel = new JPanel();
		panel.setSize(WIDTH, HEIGHT);
		diagrama = new JPanelIshikawa("Diagrama");
		panel.add(diagrama);
		frame.add(panel, BorderLayout.CENTER);
		JPanel bottom = new JPanel();
		JButton sig = new JButton("Siguiente");
		bottom.add(sig);
		sig.addActionListener(new ActionListener()
		{			
			public void actionPerformed(ActionEvent e)
			{
				// A null result means the diagram has no tree to hand over, so the click does
				// nothing and the first frame stays visible.
				IshikawaNodo pruebaQA = diagrama.obtenerDiagramaGenerado();
				if(pruebaQA != null)
				{					
					frame.setVisible(false);
					frame2 = new JFrame();
					frame2.setSize(Toolkit.getDefaultToolkit().getScreenSize());
					frame2.setResizable(false);
					frame2.setAlwaysOnTop(false);
					// The first frame is only hidden, not disposed, so closing this second frame
					// is what ends the application.
					frame2.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
					JPanel nuevoPanel = new JPanel();
					nuevoPanel.setSize(WIDTH, HEIGHT);
					diagrama2 = new JPanelIshikawa(pruebaQA, null, false);
					nuevoPanel.add(diagrama2);
					frame2.add(nuevoPanel, BorderLayout.CENTER);
					frame2.setVisible(true);
				}
			}
		});
		frame.add(bottom, BorderLayout.SOUTH);
		frame.setVisible(true);
	}
	
	
	
	

}
