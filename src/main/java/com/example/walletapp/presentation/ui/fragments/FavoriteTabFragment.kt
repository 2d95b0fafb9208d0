/*
 * Lists the favorite entries stored in SharedPref and shows an empty-state image when there are
 * none. The list reloads from SharedPref on resume and whenever the activity-scoped
 * BrowserHistoryViewModel emits history, so changes made elsewhere appear here. Tapping an item
 * hands it to the parent BrowserFragment. The adapter's remove action deletes the entry from both
 * the on-screen list and SharedPref.
 */
package com.example.walletapp.presentation.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.walletapp.databinding.FragmentFavoriteTabBinding
import com.example.walletapp.presentation.ui.adapters.FavoriteItemsAdapter
import com.example.walletapp.presentation.ui.interfaces.HistoryClickListener
import com.example.walletapp.presentation.ui.interfaces.OnItemClickListener
import com.example.walletapp.presentation.ui.models.BrowserHistoryDataModel
import com.example.walletapp.presentation.ui.utils.SharedPref
import com.example.walletapp.viewmodel.BrowserHistoryViewModel

class FavoriteTabFragment : Fragment(), OnItemClickListener<BrowserHistoryDataModel>,
    HistoryClickListener {
    private var _binding: FragmentFavoriteTabBinding? = null
    private val binding get() = _binding!!
    private lateinit var favoriteAdapter: FavoriteItemsAdapter
    private val browserHistoryViewModel: BrowserHistoryViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFavoriteTabBinding.inflate(inflater, container, false);
        init()

        return binding.root
    }

    private fun init() {
        // Sets the empty-state image by reading SharedPref directly, before the adapter exists.
        checkfavoriteList()
        activity?.let {
            val favoriteList = SharedPref.getFavoriteItemList(it)
            // The fragment itself serves as the click listeners the adapter calls back into;
            // favoriteAdapter is assigned only when an activity is attached.
            favoriteAdapter = FavoriteItemsAdapter(it, this, favoriteList, this, this)
            val lmlp = LinearLayoutManager(requireContext())
            binding.favoritesRecyclerview.layoutManager = lmlp

            binding.favoritesRecyclerview.adapter = favoriteAdapter
        }

        // The observer ignores the emitted history value and treats each emission only as a signal
        // to reload favorites from SharedPref.
        browserHistoryViewModel.historyLiveData.observe(viewLifecycleOwner) {
            context?.let {
                val favoriteList = SharedPref.getFavoriteItemList(it)
                favoriteAdapter.setData(favoriteList)
                checkfavoriteList()
            }
        }
    }

    private fun checkfavoriteList() {
        val favorites = SharedPref.getFavoriteItemList(requireContext())
        if (favorites.isEmpty()) {
            binding.imageNothingToShow.visibility = View.VISIBLE
        } else {
            binding.imageNothingToShow.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        context?.let {
            val favoriteList = SharedPref.getFavoriteItemList(it)
            favoriteAdapter.setData(favoriteList)
            checkfavoriteList()
        }
    }

    override fun onItemClick(position: Int, data: BrowserHistoryDataModel) {
        // The parent must be a BrowserFragment; any other parent makes this cast throw
        // ClassCastException.
        val fragment = requireParentFragment() as BrowserFragment
        fragment.onChildTabItemClick(data)
    }

    override fun historyItemClick(position: Int) {
        // The item is read before removeItem, so the entry passed to SharedPref is the one that
        // was at that position.
        val item = favoriteAdapter.getItem(position)
        context?.let {
            favoriteAdapter.removeItem(position)
            SharedPref.removeItemFromFavorite(it, item)
            Toast.makeText(it, "Removed", Toast.LENGTH_SHORT).show()
            // Rechecking here shows the empty-state image once the last favorite is removed.
            checkfavoriteList()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
